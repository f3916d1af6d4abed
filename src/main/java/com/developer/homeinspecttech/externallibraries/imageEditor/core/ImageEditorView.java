package com.developer.homeinspecttech.externallibraries.imageEditor.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.arellomobile.mvp.MvpDelegate;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.enums.EditorTool;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.model.EditorFrame;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.model.EditorItem;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.model.EditorSticker;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.model.EditorText;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Text;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.TransformView;
import com.developer.homeinspecttech.externallibraries.imageEditor.tasks.ImageSaveTask;
import com.developer.homeinspecttech.externallibraries.imageEditor.utils.BitmapUtil;
import com.developer.homeinspecttech.externallibraries.imageEditor.utils.MotionEventUtil;
import com.developer.homeinspecttech.externallibraries.imageEditor.utils.SizeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows the image being edited, fitted and centered, and keeps the edits made on it: free lines,
 * arrow stickers and texts. Edits are kept in image pixels, in the order made, so undo and redo
 * take the last one off or put it back. Stickers and texts stay movable (drag, two fingers, or the
 * frame's handles) until applyChanges bakes everything into the image bitmap.
 */
public class ImageEditorView extends View implements TransformView {

    /**
     * changeFilter's neutral value: 10 leaves brightness, contrast and saturation unchanged.
     */
    private static final int NEUTRAL = 10;

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_DRAW = 1;
    private static final int TOUCH_MOVE = 2;
    private static final int TOUCH_ROTATE_SCALE = 3;
    private static final int TOUCH_PINCH = 4;

    private MvpDelegate mParentDelegate;
    private MvpDelegate<ImageEditorView> mMvpDelegate;
    private EditorListener mEditorListener;

    /**
     * The bitmap as loaded for the current item, and the one shown with the applied changes.
     */
    private Bitmap mOriginalBitmap;
    private Bitmap mImageBitmap;
    private Bitmap mArrowBitmap;

    private final Matrix mDisplayMatrix = new Matrix();
    private final Matrix mInverseMatrix = new Matrix();
    private float mDisplayScale = 1f;
    private final Paint mImagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int mBrightness = NEUTRAL;
    private int mContrast = NEUTRAL;
    private int mSaturation = NEUTRAL;

    /**
     * Edits not yet applied (DrawnPath or EditorItem), oldest first, and those taken off by undo.
     */
    private final List<Object> mHistory = new ArrayList<>();
    private final List<Object> mRedo = new ArrayList<>();
    private EditorItem mSelectedItem;
    private DrawnPath mCurrentPath;

    private EditorTool mCurrentTool = EditorTool.NONE;
    private int mColor = Color.RED;
    private float mBrushSize = 15F;

    private int mTouchMode = TOUCH_NONE;
    private float mLastX;
    private float mLastY;
    private float mLastDelta;
    private float mLastAngle;

    public ImageEditorView(Context context) {
        super(context);
    }

    public ImageEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hooks this view's own Moxy delegate under the screen's one, as a child keyed by the view id.
     */
    public void setMvpDelegate(MvpDelegate parentDelegate) {
        mParentDelegate = parentDelegate;
        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();
    }

    public MvpDelegate<ImageEditorView> getMvpDelegate() {
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
            mMvpDelegate.setParentDelegate(mParentDelegate, String.valueOf(getId()));
        }
        return mMvpDelegate;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mMvpDelegate != null) {
            mMvpDelegate.onSaveInstanceState();
            mMvpDelegate.onDetach();
        }
    }

    public void setUndoListener(EditorListener editorListener) {
        mEditorListener = editorListener;
    }

    /**
     * Loads the image of a new item: it becomes the unedited original that isImageEdited compares
     * against.
     */
    public void setImageBitmapOnNextDone(Bitmap bitmap) {
        mOriginalBitmap = bitmap;
        setImageBitmap(bitmap);
    }

    /**
     * Replaces the image shown, e.g. after a rotation or a crop. Edits not yet applied stay where
     * they are in image pixels.
     */
    public void setImageBitmap(Bitmap bitmap) {
        mImageBitmap = bitmap;
        mSelectedItem = null;
        updateDisplayMatrix();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateDisplayMatrix();
    }

    /**
     * Fits the image inside the view, centered, e.g. a 2000 x 1000 image in a 1000 x 1000 view is
     * shown at scale 0.5 with 250 px above and below.
     */
    private void updateDisplayMatrix() {
        if (mImageBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        mDisplayScale = Math.min((float) getWidth() / mImageBitmap.getWidth(), (float) getHeight() / mImageBitmap.getHeight());
        mDisplayMatrix.setScale(mDisplayScale, mDisplayScale);
        mDisplayMatrix.postTranslate((getWidth() - mImageBitmap.getWidth() * mDisplayScale) / 2,
                (getHeight() - mImageBitmap.getHeight() * mDisplayScale) / 2);
        mDisplayMatrix.invert(mInverseMatrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mImageBitmap == null) {
            return;
        }
        canvas.save();
        canvas.concat(mDisplayMatrix);
        drawImage(canvas, true);
        canvas.restore();
    }

    private void drawImage(Canvas canvas, boolean showSelection) {
        canvas.drawBitmap(mImageBitmap, 0, 0, mImagePaint);
        for (Object edit : mHistory) {
            if (edit instanceof DrawnPath) {
                ((DrawnPath) edit).draw(canvas);
            } else {
                ((EditorItem) edit).draw(canvas, showSelection && edit == mSelectedItem, mDisplayScale);
            }
        }
        if (mCurrentPath != null) {
            mCurrentPath.draw(canvas);
        }
    }

    /**
     * A new bitmap of the image with the filter and every edit not yet applied, without the
     * selection frame; null before an image is set.
     */
    public Bitmap getAlteredImageBitmap() {
        if (mImageBitmap == null) {
            return null;
        }
        final Bitmap bitmap = Bitmap.createBitmap(mImageBitmap.getWidth(), mImageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawImage(new Canvas(bitmap), false);
        return bitmap;
    }

    /**
     * Bakes the filter and the edits into the image bitmap, so they can no longer be moved or
     * undone. clearRedo also forgets the edits taken off by undo. Nothing happens when there is
     * nothing to apply.
     */
    public void applyChanges(boolean clearRedo) {
        if (clearRedo) {
            mRedo.clear();
        }
        if (mImageBitmap == null || (mHistory.isEmpty() && !isFilterChanged())) {
            return;
        }
        mImageBitmap = getAlteredImageBitmap();
        mHistory.clear();
        mSelectedItem = null;
        changeFilter(NEUTRAL, NEUTRAL, NEUTRAL);
        notifyChanges();
    }

    /**
     * Applies every edit, writes the image to a new file and hands its Uri to the listener's
     * onAppliedImageSaved, e.g. to crop it next.
     */
    public void saveAppliedImage() {
        applyChanges(true);
        if (mImageBitmap == null) {
            return;
        }
        new ImageSaveTask(getContext(), mImageBitmap, new ImageSaveTask.OnImageSaveListener() {
            @Override
            public void onImageSaved(Uri uri) {
                if (mEditorListener != null) {
                    mEditorListener.onAppliedImageSaved(uri);
                }
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

    /**
     * True when the image differs from the one loaded for the item: a replaced or applied bitmap,
     * an edit not yet applied, or a filter.
     */
    public boolean isImageEdited() {
        return mImageBitmap != mOriginalBitmap || !mHistory.isEmpty() || isFilterChanged();
    }

    public void changeTool(EditorTool tool) {
        mCurrentTool = tool;
    }

    public EditorTool getCurrentTool() {
        return mCurrentTool;
    }

    /**
     * The color of what is drawn or placed next; the selected sticker or text takes it too.
     */
    public void changeColor(int color) {
        mColor = color;
        if (mSelectedItem != null) {
            mSelectedItem.setColor(color);
            invalidate();
        }
    }

    /**
     * The brush size as on the width bar, 10 to 20: lines are a quarter of it in dp wide on
     * screen, arrows six times it in dp long and text twice it in dp high.
     */
    public void setBrushSize(float size) {
        mBrushSize = size;
    }

    /**
     * Each value runs 0 to 20 with 10 neutral: brightness adds up to 127 or takes it off each
     * channel, contrast and saturation scale by value / 10, e.g. contrast 20 doubles it.
     */
    public void changeFilter(int brightness, int contrast, int saturation) {
        mBrightness = brightness;
        mContrast = contrast;
        mSaturation = saturation;
        if (!isFilterChanged()) {
            mImagePaint.setColorFilter(null);
        } else {
            final ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(saturation / (float) NEUTRAL);
            final float scale = contrast / (float) NEUTRAL;
            final float offset = 128 * (1 - scale) + (brightness - NEUTRAL) * 12.7f;
            matrix.postConcat(new ColorMatrix(new float[]{
                    scale, 0, 0, 0, offset,
                    0, scale, 0, 0, offset,
                    0, 0, scale, 0, offset,
                    0, 0, 0, 1, 0}));
            mImagePaint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        invalidate();
    }

    private boolean isFilterChanged() {
        return mBrightness != NEUTRAL || mContrast != NEUTRAL || mSaturation != NEUTRAL;
    }

    /**
     * Places the text at the center of the image and selects it.
     */
    public void addText(Text text) {
        if (mImageBitmap == null) {
            return;
        }
        addItem(new EditorText(text, mImageBitmap.getWidth() / 2f, mImageBitmap.getHeight() / 2f,
                SizeUtil.dp2px(mBrushSize * 2) / mDisplayScale));
    }

    /**
     * Places the arrow sticker, in the current color, centered on the image point x, y.
     */
    private void addArrow(float x, float y) {
        if (mArrowBitmap == null) {
            mArrowBitmap = BitmapUtil.drawable2Bitmap(getContext(), R.drawable.ic_shape_arrow);
        }
        addItem(new EditorSticker(mArrowBitmap, x, y, SizeUtil.dp2px(mBrushSize * 6) / mDisplayScale, mColor));
    }

    private void addItem(EditorItem item) {
        mHistory.add(item);
        mRedo.clear();
        mSelectedItem = item;
        notifyChanges();
        invalidate();
    }

    /**
     * Takes off the texts not yet applied.
     */
    public void clearText() {
        final Iterator<Object> iterator = mHistory.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof EditorText) {
                iterator.remove();
            }
        }
        if (mSelectedItem instanceof EditorText) {
            mSelectedItem = null;
        }
        notifyChanges();
        invalidate();
    }

    public void undo() {
        if (!mHistory.isEmpty()) {
            final Object edit = mHistory.remove(mHistory.size() - 1);
            mRedo.add(edit);
            if (edit == mSelectedItem) {
                mSelectedItem = null;
            }
            notifyChanges();
            invalidate();
        }
    }

    public void redo() {
        if (!mRedo.isEmpty()) {
            mHistory.add(mRedo.remove(mRedo.size() - 1));
            notifyChanges();
            invalidate();
        }
    }

    public void clearUndoRedo() {
        mRedo.clear();
    }

    /**
     * Takes off every edit not yet applied; the image itself stays.
     */
    public void clearCanvas() {
        mHistory.clear();
        mSelectedItem = null;
        mCurrentPath = null;
        notifyChanges();
        invalidate();
    }

    private void notifyChanges() {
        if (mEditorListener != null) {
            mEditorListener.hasChanges(mHistory.size());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mImageBitmap == null) {
            return false;
        }
        final float[] point = {event.getX(), event.getY()};
        mInverseMatrix.mapPoints(point);
        final float x = point[0];
        final float y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(x, y);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Two fingers on a selected item scale and turn it; a line being drawn is dropped.
                if (mSelectedItem != null && event.getPointerCount() == 2) {
                    mCurrentPath = null;
                    mTouchMode = TOUCH_PINCH;
                    mLastDelta = MotionEventUtil.getDelta(event);
                    mLastAngle = MotionEventUtil.getAngle(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event, x, y);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mTouchMode == TOUCH_PINCH) {
                    mTouchMode = TOUCH_NONE;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap without a move draws nothing and is not kept.
                if (mTouchMode == TOUCH_DRAW && mCurrentPath != null && mCurrentPath.moved) {
                    mHistory.add(mCurrentPath);
                    mRedo.clear();
                    notifyChanges();
                }
                mCurrentPath = null;
                mTouchMode = TOUCH_NONE;
                break;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    private void onTouchDown(float x, float y) {
        mTouchMode = TOUCH_NONE;
        if (mSelectedItem != null) {
            final int handle = mSelectedItem.getHandleAt(x, y, mDisplayScale);
            if (handle == EditorFrame.HANDLE_DELETE) {
                mHistory.remove(mSelectedItem);
                mSelectedItem = null;
                notifyChanges();
                return;
            } else if (handle == EditorFrame.HANDLE_TRANSPARENCY) {
                if (mEditorListener != null) {
                    mEditorListener.onTransparencyHandleButtonClicked(mSelectedItem.getPaint());
                }
                return;
            } else if (handle == EditorFrame.HANDLE_ROTATE_SCALE) {
                mTouchMode = TOUCH_ROTATE_SCALE;
                return;
            }
        }
        // The item on top, the last placed, wins.
        mSelectedItem = null;
        for (int i = mHistory.size() - 1; i >= 0; i--) {
            final Object edit = mHistory.get(i);
            if (edit instanceof EditorItem && ((EditorItem) edit).contains(x, y)) {
                mSelectedItem = (EditorItem) edit;
                mTouchMode = TOUCH_MOVE;
                return;
            }
        }
        if (mCurrentTool == EditorTool.DRAWING) {
            mCurrentPath = new DrawnPath(mColor, SizeUtil.dp2px(mBrushSize) / 4 / mDisplayScale);
            mCurrentPath.path.moveTo(x, y);
            mTouchMode = TOUCH_DRAW;
        } else if (mCurrentTool == EditorTool.STICKER) {
            addArrow(x, y);
            mTouchMode = TOUCH_MOVE;
        }
    }

    private void onTouchMove(MotionEvent event, float x, float y) {
        switch (mTouchMode) {
            case TOUCH_DRAW:
                mCurrentPath.path.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mCurrentPath.moved = true;
                break;
            case TOUCH_MOVE:
                mSelectedItem.translate(x - mLastX, y - mLastY);
                break;
            case TOUCH_ROTATE_SCALE: {
                // The handle follows the finger: the item scales by the change of the finger's
                // distance from its center and turns by the change of its angle.
                final float cx = mSelectedItem.getCenterX();
                final float cy = mSelectedItem.getCenterY();
                final PointF handle = mSelectedItem.getRotateHandlePoint();
                final float oldLength = (float) Math.hypot(handle.x - cx, handle.y - cy);
                final float newLength = (float) Math.hypot(x - cx, y - cy);
                if (oldLength > 0) {
                    mSelectedItem.scale(newLength / oldLength);
                }
                mSelectedItem.rotate(angleBetween(handle.x - cx, handle.y - cy, x - cx, y - cy));
                break;
            }
            case TOUCH_PINCH:
                if (event.getPointerCount() >= 2) {
                    final float delta = MotionEventUtil.getDelta(event);
                    final float angle = MotionEventUtil.getAngle(event);
                    if (mLastDelta > 0) {
                        mSelectedItem.scale(delta / mLastDelta);
                    }
                    mSelectedItem.rotate(normalize(angle - mLastAngle));
                    mLastDelta = delta;
                    mLastAngle = angle;
                }
                break;
        }
    }

    private static float angleBetween(float fromX, float fromY, float toX, float toY) {
        return normalize((float) Math.toDegrees(Math.atan2(toY, toX) - Math.atan2(fromY, fromX)));
    }

    /**
     * Brings an angle into -180..180, e.g. 350 becomes -10.
     */
    private static float normalize(float degrees) {
        while (degrees > 180) {
            degrees -= 360;
        }
        while (degrees < -180) {
            degrees += 360;
        }
        return degrees;
    }

    /**
     * A free line in image pixels with its own paint.
     */
    private static class DrawnPath {

        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean moved;

        DrawnPath(int color, float width) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
