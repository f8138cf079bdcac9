// Stand-in for PictureSelector 2.x (not served: JitPack only): the library's own photo preview screen.
package com.luck.picture.lib;

import androidx.fragment.app.FragmentActivity;

/** The library's preview of picked photos (its fragments close it with exitPreview). */
public class PicturePreviewActivity extends FragmentActivity {
}
