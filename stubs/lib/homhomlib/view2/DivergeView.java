// Stand-in for the DivergeView library (lib.homhomlib.view2), written for this app.
// Floating "like" effect: each startDiverges(tag) launches the bitmap the provider returns for
// that tag from the bottom centre; it drifts along a random curve to the end point (default top
// centre), fading out on the way.
package lib.homhomlib.view2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class DivergeView extends View {
    /** Supplies the picture for a tag given to startDiverges. */
    public interface DivergeViewProvider {
        Bitmap getBitmap(Object tag);
    }

    private static final long DURATION = 3000;

    private static final class Item {
        Bitmap bitmap;
        PointF start, end, control1, control2;
        long startTime;
    }

    private final List<Item> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Random random = new Random();
    private DivergeViewProvider provider;
    private PointF endPoint;

    public DivergeView(Context context) {
        this(context, null);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    /** Launches one picture; nothing happens without a provider or a bitmap for the tag. */
    public void startDiverges(Object tag) {
        if (provider == null) return;
        Bitmap bitmap = provider.getBitmap(tag);
        if (bitmap == null) return;
        int w = getWidth(), h = getHeight();
        Item item = new Item();
        item.bitmap = bitmap;
        item.start = new PointF(w / 2f, h - bitmap.getHeight() / 2f);
        item.end = endPoint != null ? new PointF(endPoint.x, endPoint.y) : new PointF(w / 2f, 0);
        item.control1 = new PointF(random.nextFloat() * w, h * (0.5f + random.nextFloat() * 0.5f));
        item.control2 = new PointF(random.nextFloat() * w, h * random.nextFloat() * 0.5f);
        item.startTime = SystemClock.uptimeMillis();
        items.add(item);
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        Iterator<Item> it = items.iterator();
        while (it.hasNext()) {
            Item item = it.next();
            float t = (now - item.startTime) / (float) DURATION;
            if (t >= 1f) {
                it.remove();
                continue;
            }
            float u = 1 - t;
            float x = u * u * u * item.start.x + 3 * u * u * t * item.control1.x
                    + 3 * u * t * t * item.control2.x + t * t * t * item.end.x;
            float y = u * u * u * item.start.y + 3 * u * u * t * item.control1.y
                    + 3 * u * t * t * item.control2.y + t * t * t * item.end.y;
            float scale = Math.min(1f, 0.4f + t * 3f);
            paint.setAlpha((int) (255 * Math.min(1f, u * 1.5f)));
            canvas.save();
            canvas.translate(x, y);
            canvas.scale(scale, scale);
            canvas.drawBitmap(item.bitmap, -item.bitmap.getWidth() / 2f, -item.bitmap.getHeight() / 2f, paint);
            canvas.restore();
        }
        if (!items.isEmpty()) postInvalidateOnAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        items.clear();
    }
}
