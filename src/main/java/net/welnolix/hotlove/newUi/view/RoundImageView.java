/*
 * Draws an image view's content with rounded corners in one of two ways. When all four radii are
 * equal and no background is set, the view clips itself to a rounded outline from outlineProvider
 * and draws normally. Otherwise updateShader wraps the drawable's pixels in a BitmapShader.
 * drawRoundedImage then paints a rounded rectangle or four-corner path with that shader, through
 * the image matrix, into the offscreen roundedBitmap, and onDraw copies that bitmap onto the
 * canvas at the padding corner. The shader and bitmaps are shared state: updateShader(null) drops
 * them when the drawable, layout or mode changes, and the next layout or draw rebuilds them.
 */
package net.welnolix.hotlove.newUi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import net.welnolix.hotlove.R;

public class RoundImageView  extends AppCompatImageView {
    private static final String TAG = RoundImageView.class.getSimpleName();

    /**
     * Uniform radius from setRadius or the styled attribute at index 0. It serves as the default
     * for each corner and is what getRadius returns; setCornerRadii leaves it unchanged.
     */
    private int radius = 0;
    private static final int DEFAULT_VALUE = 0;
    private int radiusTopLeft;
    private int radiusTopRight;
    private int radiusBottomLeft;
    private int radiusBottomRight;

    private Paint paint;
    private Path path = new Path();
    private RectF rect = new RectF();
    /**
     * Offscreen output sized to the drawn source. drawRoundedImage clears and repaints it through
     * maskCanvas, and onDraw copies it to the screen.
     */
    private Bitmap roundedBitmap;
    /**
     * Rasterized copy of a non-bitmap drawable that the shader samples. It stays null for a
     * BitmapDrawable, whose own bitmap feeds the shader.
     */
    private Bitmap shaderBitmap;
    private Canvas maskCanvas;
    private float[] matrixValues = new float[9];

    /**
     * True while roundedBitmap matches the current drawable, radii and image matrix, so onDraw can
     * copy it without repainting.
     */
    private boolean cacheValid;
    private BitmapShader shader;
    /**
     * True when clipping is left to the view outline; onDraw and onLayout then skip all offscreen
     * rounding work.
     */
    private boolean useOutline = false;
    /**
     * Copy of the matrix last used by drawRoundedImage; onLayout compares it with the current
     * image matrix to tell whether the cached bitmap is stale.
     */
    private Matrix lastMatrix = new Matrix();

    private ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            // The outline covers the padding box and uses only the bottom-left radius. That is
            // enough because outline mode is turned on only when all four radii are equal.
            outline.setRoundRect(view.getPaddingLeft(), view.getPaddingTop(), view.getWidth() -
                            view.getPaddingRight(), view.getHeight() - view.getPaddingBottom(),
                    radiusBottomLeft);
        }
    };

    public RoundImageView(Context context) {
        super(context);
        // Without attributes every radius stays 0, so onDraw passes straight to the superclass
        // until setRadius or setCornerRadii is called.
        readAttributes(null);
    }

    public boolean isCircle() {
        // True whenever all four radii are equal, including when all are zero. This decides
        // outline mode and whether drawRoundedImage uses a single rounded rectangle.
        return radiusBottomLeft == radiusBottomRight && radiusBottomRight == radiusTopLeft &&
                radiusTopLeft == radiusTopRight;
    }

    public int getRadius() {
        return radius;
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        super.invalidateDrawable(drawable);

        // The drawable's content changed, so the shader and both bitmaps are dropped; onDraw
        // rebuilds them from getDrawable on the next frame.
        updateShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            return;
        }

        // The superclass draws when the outline already clips the content, or when every radius is
        // 0 and no mask is needed.
        if (useOutline || !(radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0 || radiusBottomRight > 0)) {
            super.onDraw(canvas);
        } else {
            final int scrollX = getScrollX();
            final int scrollY = getScrollY();
            int saveCount = canvas.save();
            // With crop-to-padding, the canvas is first clipped to the content box. It is then
            // shifted so that the offscreen bitmap starts at the padding corner.
            if (getCropToPadding()) {
                canvas.clipRect(scrollX + getPaddingLeft(), scrollY + getPaddingTop(),
                        scrollX + getRight() - getLeft() - getPaddingRight(),
                        scrollY + getBottom() - getTop() - getPaddingBottom());
            }
            canvas.translate(getPaddingLeft(), getPaddingTop());
            // A valid cache is copied as is. Otherwise the shader is built if missing and the mask
            // is repainted with the current image matrix. If the content box is still empty,
            // updateShader leaves the shader null and nothing is drawn this frame.
            if (cacheValid && roundedBitmap != null && !roundedBitmap.isRecycled()
                    && shader != null) {
                canvas.drawBitmap(roundedBitmap, 0, 0, null);
            } else {
                if (shader == null) {
                    updateShader(drawable);
                }
                if (shader != null && roundedBitmap != null &&
                        !roundedBitmap.isRecycled() && paint != null) {
                    drawRoundedImage(getImageMatrix());
                    canvas.drawBitmap(roundedBitmap, 0, 0, null);
                }
            }
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (useOutline) {
            return;
        }

        // The offscreen bitmap can depend on the view's content size, so a changed layout
        // needs a fresh shader.
        if (changed) {
            updateShader(null);
        }
        // With an unchanged layout and the same image matrix as the last render, the cached bitmap
        // still fits.
        if (!changed) {
            Matrix matrix = getImageMatrix();
            if (lastMatrix.equals(matrix)) {
                cacheValid = true;
            }
        }
        // A new layout or a different image matrix needs the mask repainted, and the shader is
        // rebuilt first if it was dropped.
        if (changed || !lastMatrix.equals(getImageMatrix()) ) {
            if (shader == null) {
                updateShader(getDrawable());
            }
            if (shader != null) {
                drawRoundedImage(getImageMatrix());
            }
        }
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        // With a background, outline clipping is turned off and the offscreen mask cuts the
        // corners instead. Removing the background brings outline mode back only when all radii
        // are equal.
        if (background != null) {
            useOutline = false;
            setClipToOutline(false);
            setOutlineProvider(null);
        } else if (isCircle()) {
            useOutline = true;
            setClipToOutline(true);
            setOutlineProvider(outlineProvider);
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Drops a shader built for the previous drawable; if none was built, the next layout or
        // draw builds one for the new drawable.
        if (shader != null) {
            updateShader(null);
        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // Puts the same radius on every corner, so with no background this switches to outline
        // mode.
        this.setCornerRadii(radius, radius, radius, radius);
    }

    /**
     * Builds the shader and output bitmap for a drawable, or releases them when given null. Every
     * call marks the cache stale and frees the rasterized copy first.
     */
    private void updateShader(Drawable drawable) {
        cacheValid = false;

        if (shaderBitmap != null && !shaderBitmap.isRecycled()) {
            shaderBitmap.recycle();
            shaderBitmap = null;
        }

        if (drawable == null) {
            shader = null;
            if (roundedBitmap != null && !roundedBitmap.isRecycled()) {
                roundedBitmap.recycle();
                roundedBitmap = null;
                maskCanvas = null;
            }
            return;
        }

        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            return;
        }

        // An existing shader is kept, so a rebuild needs a call with null first, as
        // invalidateDrawable, onLayout and setImageDrawable do.
        if (shader != null) {
            return;
        }

        if (roundedBitmap != null && !roundedBitmap.isRecycled()) {
            roundedBitmap.recycle();
            roundedBitmap = null;
            maskCanvas = null;
        }

        // A BitmapDrawable's bitmap is sampled directly, and the output bitmap matches the content
        // box. For example, a 200x120 view with 10 px padding on each side gets a 180x100 bitmap;
        // before the first layout the size is 0 and nothing is built.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
                if (contentWidth <= 0 || contentHeight <= 0) {
                    return;
                }
                shader = new BitmapShader(bitmapDrawable.getBitmap(), Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP);
                roundedBitmap = Bitmap.createBitmap(contentWidth, contentHeight,
                        Bitmap.Config.ARGB_8888);
            }
        } else {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            int height = getHeight() - getPaddingTop() - getPaddingBottom();

            if (width <= 0 || height <= 0) {
                return;
            }

            // Other drawables are painted once into shaderBitmap. getIntrinsicWidth returns -1 for
            // a drawable with no intrinsic size, and the content box size is used in that case.
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                roundedBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
            } else {
                roundedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            // The copy is a blank mutable bitmap of the same size: the drawable is drawn into it,
            // while roundedBitmap stays the output target.
            shaderBitmap = roundedBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas bitmapCanvas = new Canvas(shaderBitmap);

            drawable.draw(bitmapCanvas);

            shader = new BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }

        if (roundedBitmap != null && !roundedBitmap.isRecycled()) {
            maskCanvas = new Canvas(roundedBitmap);
        }
    }
    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            // Index 0 holds the uniform radius, and each corner, read at indices 3, 4, 1 and 2,
            // falls back to it; setting only the uniform radius therefore rounds all corners
            // equally.
            radius = array.getDimensionPixelSize(0, DEFAULT_VALUE);
            radiusTopLeft = array.getDimensionPixelSize(3, radius);
            radiusTopRight = array.getDimensionPixelSize(4, radius);
            radiusBottomLeft = array.getDimensionPixelSize(1, radius);
            radiusBottomRight = array.getDimensionPixelSize(2, radius);
            array.recycle();
            // Runs before paint exists. No shader has been built yet at this point, so
            // setCornerRadii does not try to draw.
            setCornerRadii(radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight);
        }

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * The parameter order is top-left, top-right, bottom-left, bottom-right. Equal radii with no
     * background switch to outline mode and drop the offscreen state; otherwise the mask is
     * repainted at once if a shader already exists.
     */
    public void setCornerRadii(int radiusTopLeft, int radiusTopRight, int radiusBottomLeft,
                               int radiusBottomRight) {
        this.radiusTopLeft = radiusTopLeft;
        this.radiusTopRight = radiusTopRight;
        this.radiusBottomLeft = radiusBottomLeft;
        this.radiusBottomRight = radiusBottomRight;

            cacheValid = false;


        // Outline mode is used only with equal radii and no background.
        useOutline = isCircle() && getBackground() == null;

        if (useOutline) {
            updateShader(null);
            setClipToOutline(true);
            setOutlineProvider(outlineProvider);
        } else {
            setClipToOutline(false);
            setOutlineProvider(null);
            if (getImageMatrix() != null && shader != null) {
                drawRoundedImage(getImageMatrix());
            }
        }

        postInvalidate();
    }

    /**
     * Paints the shader through the matrix into roundedBitmap, clipped to the rounded shape, and
     * does nothing when every radius is 0. It expects updateShader to have built shader,
     * roundedBitmap and maskCanvas.
     */
    private void drawRoundedImage(Matrix matrix) {
        if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0 || radiusBottomRight > 0) {
            lastMatrix.set(matrix);

            int saveCount = maskCanvas.save();
            int srcWidth = roundedBitmap.getWidth();
            int srcHeight = roundedBitmap.getHeight();
            // Shapes are laid out in source pixel coordinates: the bitmap's own size for a
            // BitmapDrawable, otherwise the rasterized size.
            if (getDrawable() instanceof BitmapDrawable) {
                BitmapDrawable drawable = (BitmapDrawable) getDrawable();
                Bitmap bitmap = drawable.getBitmap();
                srcWidth = bitmap.getWidth();
                srcHeight = bitmap.getHeight();

                int scaledWidth = bitmap.getScaledWidth(getContext().getResources().getDisplayMetrics());
                int scaledHeight = bitmap.getScaledHeight(getContext().getResources().getDisplayMetrics());

                // The image matrix works in density-scaled drawable units, so when the bitmap's
                // density differs from the screen, a copy of the matrix is pre-scaled. For
                // example, a 100 px wide bitmap with a scaled width of 300 gives preScale(3, 3).
                if (bitmap.getWidth() != scaledWidth) {
                    matrix = new Matrix(matrix);
                    float scaleX = (float) scaledWidth / (float) bitmap.getWidth();
                    float scaleY = (float) scaledHeight / (float) bitmap.getHeight();
                    matrix.preScale(scaleX, scaleY);
                }
            }
            matrix.getValues(matrixValues);
            // Radii are divided by the matrix scale so corners come out at their set size on
            // screen. For example, a 24 px radius with scale 2 becomes 12 in source units.
            float scaleX = matrixValues[Matrix.MSCALE_X];
            float scaleY = matrixValues[Matrix.MSCALE_Y];

            maskCanvas.concat(matrix);
            paint.setShader(shader);
            // CLEAR wipes the whole bitmap regardless of the matrix, so the previous image does
            // not show through the transparent corners.
            maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            if (isCircle()) {
                rect.set(0, 0, srcWidth, srcHeight);
                maskCanvas.drawRoundRect(rect, radiusBottomLeft / scaleX, radiusBottomLeft / scaleY, paint);
            } else {
                // The outline is traced clockwise from the top-left corner. Each arcTo joins its
                // arc's start with a straight edge, giving one quarter-ellipse per corner.
                path.rewind();

                float rx1 = radiusTopLeft / scaleX;
                float ry1 = radiusTopLeft / scaleY;
                path.moveTo(0, ry1);
                path.arcTo(0, 0, rx1 + rx1, ry1 + ry1, 180, 90, false);

                float rx2 = radiusTopRight / scaleX;
                float ry2 = radiusTopRight / scaleY;

                path.lineTo(srcWidth - rx2, 0);
                path.arcTo(srcWidth - rx2 - rx2, 0, srcWidth, ry2 + ry2, 270, 90, false);

                float rx3 = radiusBottomRight / scaleX;
                float ry3 = radiusBottomRight / scaleY;

                path.lineTo(srcWidth, srcHeight - ry3);
                path.arcTo(srcWidth - rx3 - rx3, srcHeight - ry3 - ry3, srcWidth,
                        srcHeight, 0, 90, false);

                float rx4 = radiusBottomLeft / scaleX;
                float ry4 = radiusBottomLeft / scaleY;

                path.lineTo(rx4, srcHeight);
                path.arcTo(0, srcHeight - ry4 - ry4, rx4 + rx4, srcHeight, 90, 90, false);

                path.close();

                maskCanvas.drawPath(path, paint);
            }

            cacheValid = true;

            // Removes the concatenated matrix so the next call starts from an untransformed
            // maskCanvas.
            maskCanvas.restoreToCount(saveCount);
        }
    }
}
