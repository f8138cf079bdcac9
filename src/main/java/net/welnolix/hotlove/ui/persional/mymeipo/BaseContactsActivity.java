package net.welnolix.hotlove.ui.persional.mymeipo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lzy.okgo.model.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.utils.CommonUtils;

/**
 * A screen that imports the phone's contacts (so that friends can become one's matchmaker):
 * asks for the contacts permission, reads name and number of each contact through the
 * ContentResolver, hands them to the server, and then calls onImportFinished.
 */
public abstract class BaseContactsActivity extends BaseActivity {
    private static final int REQUEST_CONTACTS = 301;

    /** The contacts are on the server. */
    public abstract void onImportFinished();

    /** Imports the contacts, asking for the permission first when it is not granted. */
    public void checkContactsPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            importContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                importContacts();
            } else {
                CommonUtils.showToast("需要通讯录权限才能导入通讯录");
            }
        }
    }

    private void importContacts() {
        JSONArray contacts = new JSONArray();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    JSONObject contact = new JSONObject();
                    contact.put("name", cursor.getString(0));
                    contact.put("phone", cursor.getString(1));
                    contacts.put(contact);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        HotLoveApi.syncContacts(this, contacts.toString(), new LoadingCallback(this, "导入中...") {
            @Override
            public void onSuccess(Response<String> response) {
                if (CommonUtils.getCode(response) == 1) {
                    onImportFinished();
                }
            }
        });
    }
}
