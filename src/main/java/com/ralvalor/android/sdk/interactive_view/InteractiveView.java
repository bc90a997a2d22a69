/*
 * Animates an interactive scene: a scaled background, then sprites that fly in from the view's
 * edges and that the user can tap to pop, after which an "off" bitmap fades out at the spot.
 * setElements stores the metadata, clears all lists and sets needsLoad. initialize runs once sizes
 * are known, from setElements or onMeasure; it loads and scales the bitmaps, spawns the first
 * elements and posts the ticker. Each onDraw draws the frame, moves the elements, drops those off
 * screen, expires popped ones, may spawn one more and reposts the ticker. onTouchEvent moves hit
 * elements to the popped list.
 */
package com.ralvalor.android.sdk.interactive_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.bitmap.BitmapLoader;
import kotlin.LazyKt;
import interactive.metadata.DefaultAssetPackProvider;
import interactive.metadata.Edge;
import interactive.metadata.ElementVisibilityMode;
import interactive.metadata.InteractiveMetadata;
import interactive.metadata.ViewInvalidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class InteractiveView extends View {

  /**
   * Pairs a popped element with the time it was tapped; onDraw uses that time both for the fade
   * alpha and for removing the entry.
   */
  public static final class PoppedElement {

    public final Element element;

    public final long timestamp;

    public PoppedElement(Element element, long timestamp) {
      this.element = element;
      this.timestamp = timestamp;
    }
  }

  /**
   * x and y are the centre of the element; onDraw subtracts half the bitmap's width and height
   * when drawing.
   */
  public static final class Element {

    public final Bitmap bitmap;

    public float x;

    public float y;

    /**
     * Set at spawn and never updated; onDraw derives each frame's movement step from the time
     * elapsed since this moment.
     */
    public long startTime;

    // Slope of the element's path across the view.
    public final float speed;

    /**
     * Distance per second along the main axis, equal to metadata.speed * 100.
     */
    public final int size;

    /**
     * The edge the element entered from; moveElement uses it to pick the main axis and the
     * direction of travel.
     */
    public final Edge side;

    public Element(Bitmap bitmap, float x, float y, long startTime, float speed, int size,
      Edge side) {
      this.bitmap = bitmap;
      this.x = x;
      this.y = y;
      this.startTime = startTime;
      this.speed = speed;
      this.size = size;
      this.side = side;
    }
  }

  public final Lazy bitmapDecoderDelegate = LazyKt.lazy(DefaultAssetPackProvider.instance);

  /**
   * Sides not yet used in the current round. A LinkedHashSet iterates in insertion order, so
   * spawnElement can select a side by a random index.
   */
  public final Set<Edge> availableSides = new LinkedHashSet<>();

  public final List<Element> activeElements = new ArrayList<>();

  public final List<PoppedElement> poppedElements = new ArrayList<>();

  /**
   * Set by setElements and cleared by initialize, so initialize does nothing when it is called
   * again from a later onMeasure.
   */
  public boolean needsLoad;

  public Bitmap offBitmap;

  public Bitmap onBitmap;

  public Bitmap backgroundBitmap;

  public InteractiveMetadata metadata;

  public InvalidateListener invalidateListener;

  public int width;

  public int height;

  /**
   * Half the diagonal of the on bitmap. It serves as the margin outside the view where elements
   * spawn and are culled, and as the half-width of the touch box.
   */
  public int halfDiagonal;

  public boolean ready;

  public long lastSpawnTime;

  public final Paint paint = new Paint();

  public final Handler handler = new Handler();

  public final Runnable ticker = new ViewInvalidator(this);

  /**
   * The full view rectangle, set in onMeasure; the background is stretched to fill it.
   */
  public final Rect bounds = new Rect();

  public InteractiveView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
  }

  public final void initialize() {
    if (!this.needsLoad) {
      return;
    }
    InteractiveMetadata metadata = this.metadata;
    if (metadata == null) {
      Intrinsics.throwNpe();
    }
    // MapsKt.getValue throws NoSuchElementException when the key is missing, so the metadata must
    // provide background, off and on paths.
    String backgroundPath = MapsKt.getValue(metadata.assetsPath, ElementVisibilityMode.BACKGROUND);
    InteractiveMetadata sourceMetadata = this.metadata;
    if (sourceMetadata == null) {
      Intrinsics.throwNpe();
    }
    // Only the first content source kind is handled.
    if (sourceMetadata.source.ordinal() != 0) {
      throw new NoWhenBranchMatchedException();
    }
    Rect bounds = this.getBitmapDecoder().getBounds(backgroundPath);
    // All three bitmaps are scaled by the ratio of the view height to the background height, so
    // they keep their relative sizes. For example, a view height of 1920 and a background height
    // of 960 give 2.0.
    float scaleRatio = (float) this.height / bounds.height();
    this.backgroundBitmap = this.loadScaledBitmap(backgroundPath, scaleRatio);
    this.offBitmap = this.loadScaledBitmap(MapsKt.getValue(metadata.assetsPath, ElementVisibilityMode.OFF), scaleRatio);
    Bitmap onBitmap = this.loadScaledBitmap(MapsKt.getValue(metadata.assetsPath, ElementVisibilityMode.ON), scaleRatio);
    this.onBitmap = onBitmap;
    if (onBitmap == null) {
      Intrinsics.throwNpe();
    }
    double bitmapWidth = onBitmap.getWidth();
    Bitmap currentOnBitmap = this.onBitmap;
    if (currentOnBitmap == null) {
      Intrinsics.throwNpe();
    }
    double bitmapHeight = currentOnBitmap.getHeight();
    double exponent = 2;
    double widthSquared = Math.pow(bitmapWidth, exponent);
    // For example, an on bitmap of 60x80 gives sqrt(3600 + 6400) / 2 = 50.
    this.halfDiagonal = (int) (Math.sqrt(Math.pow(bitmapHeight, exponent) + widthSquared) / exponent);
    InteractiveMetadata spawnMetadata = this.metadata;
    if (spawnMetadata == null) {
      Intrinsics.throwNpe();
    }
    int initialElementNumber = spawnMetadata.initialElementNumber;
    for (int i = 0; i < initialElementNumber; i++) {
      // slide is true, so each initial element is already advanced by two seconds of travel when
      // it is added.
      this.activeElements.add(this.spawnElement(spawnMetadata, true));
    }

    this.lastSpawnTime = System.currentTimeMillis();
    // Removing any pending post first leaves a single ticker in the queue after a reload.
    this.handler.removeCallbacks(this.ticker);
    this.handler.post(this.ticker);
    this.needsLoad = false;
    this.ready = true;
  }

  public final Bitmap loadScaledBitmap(String path, float scale) {
    InteractiveMetadata metadata = this.metadata;
    if (metadata == null) {
      Intrinsics.throwNpe();
    }
    if (metadata.source.ordinal() != 0) {
      throw new NoWhenBranchMatchedException();
    }
    Bitmap bitmap = this.getBitmapDecoder().decodeFromCache(path, "Was trying to decode interactive-wallpaper content.", false);
    // Sizes are truncated to int; a width of 101 at a scale of 0.5 becomes 50. A scale that
    // produces a zero size makes createScaledBitmap throw.
    Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
    // Only the scaled copy is kept; the decoded source is released, unless the size was unchanged
    // and the two are the same bitmap.
    if (resizedBitmap != bitmap) {
      bitmap.recycle();
    }
    return resizedBitmap;
  }

  public final InteractiveView.Element spawnElement(InteractiveMetadata metadata, boolean slide) {
    Set<Edge> sides = this.availableSides;
    // Kotlin's nextInt(from, until) throws when until is not greater than from, so availableSides
    // must not be empty. That requires generationSides to be non-empty.
    int index = Random.Default.nextInt(0, sides.size());
    Object picked;
    // availableSides is a LinkedHashSet, so the iterator branch runs: it walks the set until the
    // position equals the random index.
    pick: {
      if (sides instanceof List) {
        picked = ((List) sides).get(index);
      } else {
        if (!(sides instanceof List)) {
          if (index >= 0) {
            Iterator<Edge> iterator = sides.iterator();
            int position = 0;
            while (iterator.hasNext()) {
              picked = iterator.next();
              if (index == position) {
                break pick;
              }
              position++;
            }
          }
          throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + '.');
        }
        List list = (List) sides;
        if (index < 0 || index > CollectionsKt.getLastIndex(list)) {
          throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + '.');
        }
        picked = list.get(index);
      }
    }
    Edge side = (Edge) picked;

    // Each side is used once before the whole set is refilled.
    this.availableSides.remove(side);
    if (this.availableSides.isEmpty()) {
      this.availableSides.addAll(metadata.generationSides);
      // The side just used is left out of the refill unless it is the only one, so the same side
      // never comes twice in a row when there is a choice.
      if (this.availableSides.size() > 1) {
        this.availableSides.remove(side);
      }
    }

    float directionAngle;
    int x;
    int y;
    // The angle sign steers each element toward the middle. An element entering from LEFT in the
    // upper half gets a positive slope, and because moveElement adds sign * slope * size to y with
    // sign 1, it drifts downward.
    if (side == Edge.LEFT) {
      x = -this.halfDiagonal;
      y = Random.Default.nextInt(0, this.height);
      if (y < this.height / 2) {
        directionAngle = this.toRadians(metadata.maxDirectionAngle);
      } else {
        directionAngle = -this.toRadians(metadata.maxDirectionAngle);
      }
    } else if (side == Edge.TOP) {
      x = Random.Default.nextInt(0, this.width);
      y = -this.halfDiagonal;
      if (x < this.width / 2) {
        directionAngle = this.toRadians(metadata.maxDirectionAngle);
      } else {
        directionAngle = -this.toRadians(metadata.maxDirectionAngle);
      }
    } else if (side == Edge.RIGHT) {
      x = this.width + this.halfDiagonal;
      y = Random.Default.nextInt(0, this.height);
      if (y < this.height / 2) {
        directionAngle = -this.toRadians(metadata.maxDirectionAngle);
      } else {
        directionAngle = this.toRadians(metadata.maxDirectionAngle);
      }
    } else {
      x = Random.Default.nextInt(0, this.width);
      y = this.height + this.halfDiagonal;
      if (x < this.width / 2) {
        directionAngle = -this.toRadians(metadata.maxDirectionAngle);
      } else {
        directionAngle = this.toRadians(metadata.maxDirectionAngle);
      }
    }

    Bitmap bitmap = this.onBitmap;
    if (bitmap == null) {
      Intrinsics.throwNpe();
    }
    if (metadata.rotateAssets) {
      // moveElement uses the angle value as a slope dy/dx, so atan turns it back into the real
      // tilt before the per-edge offset is added.
      float rotation = (float) Math.toDegrees(Math.atan(directionAngle));
      float rotationDegrees;
      // The offset is chosen by the side's ordinal, that is, its position in Edge's declaration
      // order.
      switch (side.ordinal()) {
      case 0:
        rotationDegrees = rotation + (float) 90;
        break;
      case 1:
        rotationDegrees = 180.0F - rotation;
        break;
      case 2:
        rotationDegrees = rotation + (float) -90;
        break;
      default:
        rotationDegrees = -rotation;
      }

      Bitmap source = this.onBitmap;
      if (source == null) {
        Intrinsics.throwNpe();
      }
      Matrix matrix = new Matrix();
      matrix.postRotate(rotationDegrees);
      // The rotated copy is sized to fit the rotated bounds; onBitmap itself stays unrotated and
      // is shared by elements when rotation is off.
      bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    // The slope is passed as Element.speed, and metadata.speed * 100 is passed as Element.size.
    InteractiveView.Element result = new InteractiveView.Element(bitmap, (float) x, (float) y, System.currentTimeMillis(), directionAngle, metadata.speed * 100, side);
    if (slide) {
      // Two seconds of travel: with a size of 300, the element moves 600 px inward along its main
      // axis.
      this.moveElement(result, 2.0F);
    }

    return result;
  }

  /**
   * Moves sign * size * dt along the main axis and sign * slope * size * dt along the cross axis.
   * For example, LEFT with size 200, slope 0.3 and dt 0.5 gives x + 100 and y + 30.
   */
  public final void moveElement(InteractiveView.Element element, float deltaTimeInSeconds) {
    int sign = element.side == Edge.RIGHT || element.side == Edge.BOTTOM ? -1 : 1;
    if (element.side != Edge.LEFT && element.side != Edge.RIGHT) {
      if (element.side == Edge.TOP || element.side == Edge.BOTTOM) {
        element.x += (float) sign * element.speed * (float) element.size * deltaTimeInSeconds;
        element.y += (float) (sign * element.size) * deltaTimeInSeconds;
      }

    } else {
      element.x += (float) (sign * element.size) * deltaTimeInSeconds;
      element.y += (float) sign * element.speed * (float) element.size * deltaTimeInSeconds;
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (!this.ready) {
      return;
    }
    Bitmap background = this.backgroundBitmap;
    if (background == null) {
      Intrinsics.throwNpe();
    }
    canvas.drawBitmap(background, (Rect) null, this.bounds, (Paint) null);
    Bitmap off = this.offBitmap;
    if (off == null) {
      Intrinsics.throwNpe();
    }

    // Popped elements stay opaque for a while, then fade out over 500 ms.
    for (PoppedElement popped : this.poppedElements) {
      InteractiveMetadata metadata = this.metadata;
      if (metadata == null) {
        Intrinsics.throwNpe();
      }
      int fadeDelay = metadata.delayBeforeOffElementFadeOutInMilli;
      long elapsed = System.currentTimeMillis() - popped.timestamp;
      int alpha = 0;
      // For example, with a delay of 1000 and 1250 ms elapsed, alpha is (1 - 250/500) * 255 = 127;
      // from 1500 ms the alpha is 0.
      if (elapsed < (long) fadeDelay) {
        alpha = 255;
      } else if (elapsed <= fadeDelay + 500) {
        alpha = (int) ((1 - (float) (elapsed - (long) fadeDelay) / 500) * 255);
      }
      this.paint.setAlpha(alpha);
      Element element = popped.element;
      canvas.drawBitmap(off, element.x - off.getWidth() / 2, element.y - off.getHeight() / 2, this.paint);
    }

    for (Element element : this.activeElements) {
      // The step comes from the total age in milliseconds times 1e-6, not from the time since the
      // last frame, so each frame's step grows with age. An element 1000 ms old moves 0.001 s
      // worth, which is 0.2 px at size 200.
      this.moveElement(element, (float) ((System.currentTimeMillis() - element.startTime) * 1.0E-6D));
      Bitmap bitmap = element.bitmap;
      canvas.drawBitmap(bitmap, element.x - bitmap.getWidth() / 2, element.y - element.bitmap.getHeight() / 2, (Paint) null);
    }

    InteractiveMetadata metadata = this.metadata;
    if (metadata == null) {
      Intrinsics.throwNpe();
    }
    long now = System.currentTimeMillis();
    // Iterating over a copy allows removal from activeElements inside the loop without a
    // ConcurrentModificationException.
    for (Element element : CollectionsKt.toList(this.activeElements)) {
      float x = element.x;
      int halfDiagonal = this.halfDiagonal;
      float min = -halfDiagonal;
      // An element is culled once its centre is more than halfDiagonal beyond any edge. Spawn
      // points lie exactly on that margin, and the comparisons are strict, so a new element
      // survives its first frame.
      if (!(x < min) && !(x > this.width + halfDiagonal)) {
        float y = element.y;
        if (!(y < min) && !(y > this.height + halfDiagonal)) {
          continue;
        }
      }
      this.activeElements.remove(element);
    }

    for (PoppedElement popped : CollectionsKt.toList(this.poppedElements)) {
      // Entries expire at the delay plus 500 ms, the same moment their alpha reaches 0.
      if (now - popped.timestamp > metadata.delayBeforeOffElementFadeOutInMilli + 500) {
        this.poppedElements.remove(popped);
      }
    }

    InteractiveMetadata currentMetadata = this.metadata;
    if (currentMetadata == null) {
      Intrinsics.throwNpe();
    }
    long spawnCheckTime = System.currentTimeMillis();
    // A new element appears unless the maximum is reached, or the minimum is reached and the generation delay has not passed.
    if (!(this.activeElements.size() >= currentMetadata.maxElements
        || spawnCheckTime - this.lastSpawnTime <= currentMetadata.delayBetweenGenerationsInMilli
        && this.activeElements.size() >= currentMetadata.minElements)) {
      this.activeElements.add(this.spawnElement(metadata, false));
      this.lastSpawnTime = now;
    }

    // The next tick is scheduled about 16 ms later, which is roughly 60 per second. Removing the
    // pending one first keeps a single ticker when a draw comes from elsewhere.
    this.handler.removeCallbacks(this.ticker);
    this.handler.postDelayed(this.ticker, 16L);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Action 0 is ACTION_DOWN. Any other action returns false, so only presses are consumed.
    if (event.getAction() != 0) {
      return false;
    }
    float touchX = event.getX();
    float touchY = event.getY();
    boolean touchedSomething = false;
    for (Element element : CollectionsKt.toList(this.activeElements)) {
      float x = element.x;
      float radius = this.halfDiagonal;
      float y;
      // The hit box is a square of side 2 * halfDiagonal around the centre, with strict bounds.
      // One tap pops every element it overlaps.
      if (x - radius < touchX && x + radius > touchX && (y = element.y) - radius < touchY && y + radius > touchY) {
        this.activeElements.remove(element);
        this.poppedElements.add(new InteractiveView.PoppedElement(element, System.currentTimeMillis()));
        touchedSomething = true;
      }
    }

    // The listener is called only when something popped, but every down event still returns true.
    if (touchedSomething) {
      InvalidateListener listener = this.invalidateListener;
      if (listener != null) {
        listener.onRedraw();
      }
    }

    return true;
  }

  @Override
  public void onMeasure(int widthExtra, int heightExtra) {
    super.onMeasure(widthExtra, heightExtra);
    this.width = this.getMeasuredWidth();
    this.height = this.getMeasuredHeight();
    this.bounds.set(0, 0, this.width, this.height);
    // initialize runs only while needsLoad is set, so repeated measures after loading do no work.
    this.initialize();
  }

  // Random angle between zero and the given degrees, in radians.
  public final float toRadians(int degrees) {
    // For example, nextFloat 0.5 with 60 degrees gives 30 degrees, which is about 0.5236.
    return (float) (Random.Default.nextFloat() * degrees / 180 * 3.141592653589793D);
  }

  private final BitmapLoader getBitmapDecoder() {
    return (BitmapLoader) this.bitmapDecoderDelegate.getValue();
  }

  public final void setInvalidateListener(InvalidateListener listener) {
    this.invalidateListener = listener;
  }

  public final void setElements(InteractiveMetadata metadata) {
    // Metadata that is equal by equals() changes nothing, so the running scene is not restarted.
    if (Intrinsics.areEqual(this.metadata, metadata)) {
      return;
    }
    this.ready = false;
    this.metadata = metadata;
    this.activeElements.clear();
    this.poppedElements.clear();
    this.availableSides.clear();
    this.availableSides.addAll(metadata.generationSides);
    this.needsLoad = true;
    // Before the first measure both sizes are 0, so loading is left to onMeasure after
    // requestLayout.
    if (this.height == 0 && this.width == 0) {
      this.requestLayout();
    } else {
      this.initialize();
    }
  }

  public interface InvalidateListener {
    void onRedraw();

    void onReset();
  }
}
