/*
 * Models the content resolved for one wallpaper in one placement as a family of immutable value
 * types. Each final nested class extends the abstract base and stores its own wallpaper id and
 * placement. All but Empty also hold one payload, either a file path or a config object. Each
 * class gives data-style equality, hashing and text output over exactly those fields. The base
 * constructor receives the id and placement but keeps neither, so callers must downcast to a
 * concrete subclass to read them. The constructors are the only place arguments are checked, and
 * all fields are final.
 */
package app.wallpaper.download;

import app.parallax2.ParallaxConfig;
import interactive.metadata.loading.MetadataConfig;
import kotlin.jvm.internal.Intrinsics;

public abstract class WallpaperContent {

  /**
   * Accepts the id and placement but stores and checks neither; the trailing marker argument is
   * ignored, and every subclass passes null for it.
   */
  public WallpaperContent(String wallpaperId, WallpaperContentPlacement wallpaperContentPlacement, kotlin.jvm.internal.DefaultConstructorMarker marker) {
  }

  /**
   * Holds only an id and a placement, with no payload; the id is required, but the placement may
   * be null.
   */
  public static final class Empty extends WallpaperContent {
    public final String wallpaperId;
    public final WallpaperContentPlacement wallpaperPlacement;

    /**
     * super runs first with unchecked arguments, then a null id throws before any field is set; a
     * null placement is accepted and stored as is.
     */
    public Empty(String wallpaperId, WallpaperContentPlacement wallpaperContentPlacement) {
      super(wallpaperId, wallpaperContentPlacement, null);
      if (wallpaperId == null) {
        Intrinsics.checkNotNullParameter(null, "wallpaperId");
        throw null;
      }
      this.wallpaperId = wallpaperId;
      this.wallpaperPlacement = wallpaperContentPlacement;
    }

    @Override
    public boolean equals(Object obj) {
      // Identity returns true at once; otherwise the other object must itself be an Empty whose id
      // and placement match by null-safe equals, so an Empty never equals another subclass that
      // carries the same id and placement.
      if (this != obj) {
        if (obj instanceof Empty) {
          Empty empty = (Empty) obj;
          if (Intrinsics.areEqual(wallpaperId, empty.wallpaperId) && Intrinsics.areEqual(wallpaperPlacement, empty.wallpaperPlacement)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Computes 31 * idHash + placementHash, with 0 for a null part; e.g. id "a" (hash 97) with a
      // null placement gives 3007, and equal Empty values always hash alike because both methods
      // use the same two fields.
      String id = wallpaperId;
      int idPart = (id != null ? id.hashCode() : 0) * 31;
      WallpaperContentPlacement wallpaperContentPlacement = wallpaperPlacement;
      return idPart + (wallpaperContentPlacement != null ? wallpaperContentPlacement.hashCode() : 0);
    }

    @Override
    public String toString() {
      // Produces e.g. Empty(wallpaperId=w1, wallpaperPlacement=null); StringBuilder writes a null
      // placement as the text null.
      StringBuilder builder = new StringBuilder("Empty(wallpaperId=");
      builder.append(wallpaperId);
      builder.append(", wallpaperPlacement=");
      builder.append(wallpaperPlacement);
      builder.append(")");
      return builder.toString();
    }
  }

  /**
   * Thumbnail file path payload; the id, the placement and the path must all be non-null.
   */
  public static final class Thumbnail extends WallpaperContent {
    public final String thumbnailPath;
    public final String wallpaperId;
    public final WallpaperContentPlacement wallpaperPlacement;

    public Thumbnail(String wallpaperId, WallpaperContentPlacement wallpaperContentPlacement, String thumbnailPath) {
      super(wallpaperId, wallpaperContentPlacement, null);
      // Checks run in parameter order (id, placement, path), and each failure throws before any
      // field is assigned, so the first null argument is the one named.
      if (wallpaperId == null) {
        Intrinsics.checkNotNullParameter(null, "wallpaperId");
        throw null;
      } else if (wallpaperContentPlacement == null) {
        Intrinsics.checkNotNullParameter(null, "wallpaperPlacement");
        throw null;
      } else if (thumbnailPath != null) {
        this.wallpaperId = wallpaperId;
        this.wallpaperPlacement = wallpaperContentPlacement;
        this.thumbnailPath = thumbnailPath;
      } else {
        Intrinsics.checkNotNullParameter(null, "thumbnailPath");
        throw null;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        // Only another Thumbnail can match, and then only when the id, placement and path are all
        // equal.
        if (obj instanceof Thumbnail) {
          Thumbnail thumbnail = (Thumbnail) obj;
          if (Intrinsics.areEqual(wallpaperId, thumbnail.wallpaperId) && Intrinsics.areEqual(wallpaperPlacement, thumbnail.wallpaperPlacement) && Intrinsics.areEqual(thumbnailPath, thumbnail.thumbnailPath)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the fields as (31 * id + placement) * 31 + path in int arithmetic that wraps on
      // overflow; e.g. id "a" (97), placement hash p and path "b" (98) give 93315 + 31p.
      String id = wallpaperId;
      int idPart = (id != null ? id.hashCode() : 0) * 31;
      WallpaperContentPlacement wallpaperContentPlacement = wallpaperPlacement;
      int placementPart = (idPart + (wallpaperContentPlacement != null ? wallpaperContentPlacement.hashCode() : 0)) * 31;
      String path = thumbnailPath;
      return placementPart + (path != null ? path.hashCode() : 0);
    }

    @Override
    public String toString() {
      // Produces e.g. Thumbnail(wallpaperId=w1, wallpaperPlacement=P, thumbnailPath=/x.jpg), in
      // the same field order that equals and hashCode use.
      StringBuilder builder = new StringBuilder("Thumbnail(wallpaperId=");
      builder.append(wallpaperId);
      builder.append(", wallpaperPlacement=");
      builder.append(wallpaperPlacement);
      builder.append(", thumbnailPath=");
      return builder.append(thumbnailPath).append(")").toString();
    }
  }

  /**
   * Image path payload; like Thumbnail, it requires a non-null id, placement and path.
   */
  public static final class Static extends WallpaperContent {
    public final String imagePath;
    public final String wallpaperId;
    public final WallpaperContentPlacement wallpaperPlacement;

    /**
     * The same three checks as Thumbnail, in the same order, so a null placement is rejected here.
     */
    public Static(String wallpaperId, WallpaperContentPlacement wallpaperContentPlacement, String imagePath) {
      super(wallpaperId, wallpaperContentPlacement, null);
      if (wallpaperId == null) {
        Intrinsics.checkNotNullParameter(null, "wallpaperId");
        throw null;
      } else if (wallpaperContentPlacement == null) {
        Intrinsics.checkNotNullParameter(null, "wallpaperPlacement");
        throw null;
      } else if (imagePath != null) {
        this.wallpaperId = wallpaperId;
        this.wallpaperPlacement = wallpaperContentPlacement;
        this.imagePath = imagePath;
      } else {
        Intrinsics.checkNotNullParameter(null, "imagePath");
        throw null;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        // A StaticImported is not an instance of this final class, so it is never equal to a
        // Static, even when every field matches.
        if (obj instanceof Static) {
          Static staticContent = (Static) obj;
          if (Intrinsics.areEqual(wallpaperId, staticContent.wallpaperId) && Intrinsics.areEqual(wallpaperPlacement, staticContent.wallpaperPlacement) && Intrinsics.areEqual(imagePath, staticContent.imagePath)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same folding as Thumbnail with imagePath as the last term; the constructor has already
      // rejected nulls, so no part falls back to 0.
      String id = wallpaperId;
      int idPart = (id != null ? id.hashCode() : 0) * 31;
      WallpaperContentPlacement wallpaperContentPlacement = wallpaperPlacement;
      int placementPart = (idPart + (wallpaperContentPlacement != null ? wallpaperContentPlacement.hashCode() : 0)) * 31;
      String path = imagePath;
      return placementPart + (path != null ? path.hashCode() : 0);
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder("Static(wallpaperId=");
      builder.append(wallpaperId);
      builder.append(", wallpaperPlacement=");
      builder.append(wallpaperPlacement);
      builder.append(", imagePath=");
      return builder.append(imagePath).append(")").toString();
    }
  }

  /**
   * Same fields as Static, but only the id and imagePath are checked, so the placement may be
   * null.
   */
  public static final class StaticImported extends WallpaperContent {
    public final String imagePath;
    public final String wallpaperId;
    public final WallpaperContentPlacement wallpaperPlacement;

    public StaticImported(String wallpaperId, WallpaperContentPlacement wallpaperContentPlacement,
        String imagePath) {
      super(wallpaperId, wallpaperContentPlacement, null);
      // The placement is not checked at all, so it is stored even when null.
      if (wallpaperId == null) {
        Intrinsics.checkNotNullParameter(null, "wallpaperId");
        throw null;
      } else if (imagePath != null) {
        this.wallpaperId = wallpaperId;
        this.wallpaperPlacement = wallpaperContentPlacement;
        this.imagePath = imagePath;
      } else {
        Intrinsics.checkNotNullParameter(null, "imagePath");
        throw null;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        // Only another StaticImported can match; the placement comparison is null-safe, so two
        // values with null placements and the same id and path are equal.
        if (obj instanceof StaticImported) {
          StaticImported staticImported = (StaticImported) obj;
          if (Intrinsics.areEqual(wallpaperId, staticImported.wallpaperId) && Intrinsics.areEqual(wallpaperPlacement, staticImported.wallpaperPlacement) && Intrinsics.areEqual(imagePath, staticImported.imagePath)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A null placement contributes 0, so the hash is (31 * idHash) * 31 + pathHash; e.g. id "a"
      // and path "b" give 93217 + 98 = 93315.
      String id = wallpaperId;
      int idPart = (id != null ? id.hashCode() : 0) * 31;
      WallpaperContentPlacement wallpaperContentPlacement = wallpaperPlacement;
      int placementPart = (idPart + (wallpaperContentPlacement != null ? wallpaperContentPlacement.hashCode() : 0)) * 31;
      String path = imagePath;
      return placementPart + (path != null ? path.hashCode() : 0);
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder("StaticImported(wallpaperId=");
      builder.append(wallpaperId);
      builder.append(", wallpaperPlacement=");
      builder.append(wallpaperPlacement);
      builder.append(", imagePath=");
      return builder.append(imagePath).append(")").toString();
    }
  }

  /**
   * Carries a ParallaxConfig instead of a path; the id, the placement and the config are all
   * required.
   */
  public static final class Parallax extends WallpaperContent {
    public final ParallaxConfig metadata;
    public final String wallpaperId;
    public final WallpaperContentPlacement wallpaperPlacement;

    public Parallax(String wallpaperId, WallpaperContentPlacement wallpaperContentPlacement, ParallaxConfig parallaxConfig) {
      super(wallpaperId, wallpaperContentPlacement, null);
      if (wallpaperId == null) {
        Intrinsics.checkNotNullParameter(null, "wallpaperId");
        throw null;
      } else if (wallpaperContentPlacement == null) {
        Intrinsics.checkNotNullParameter(null, "wallpaperPlacement");
        throw null;
      } else if (parallaxConfig != null) {
        this.wallpaperId = wallpaperId;
        this.wallpaperPlacement = wallpaperContentPlacement;
        // The config reference is stored directly, so this value reflects any later changes to
        // that object.
        this.metadata = parallaxConfig;
      } else {
        Intrinsics.checkNotNullParameter(null, "metadata");
        throw null;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof Parallax) {
          Parallax parallax = (Parallax) obj;
          // Config equality is decided by ParallaxConfig's own equals, so if that class keeps
          // identity equality, two Parallax values match only when they share the same config
          // object.
          if (Intrinsics.areEqual(wallpaperId, parallax.wallpaperId) && Intrinsics.areEqual(wallpaperPlacement, parallax.wallpaperPlacement) && Intrinsics.areEqual(metadata, parallax.metadata)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      String id = wallpaperId;
      int idPart = (id != null ? id.hashCode() : 0) * 31;
      WallpaperContentPlacement wallpaperContentPlacement = wallpaperPlacement;
      int placementPart = (idPart + (wallpaperContentPlacement != null ? wallpaperContentPlacement.hashCode() : 0)) * 31;
      ParallaxConfig parallaxConfig = metadata;
      // The config's own hashCode supplies the last term, so it must agree with its equals for
      // Parallax values to work as map keys.
      return placementPart + (parallaxConfig != null ? parallaxConfig.hashCode() : 0);
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder("Parallax(wallpaperId=");
      builder.append(wallpaperId);
      builder.append(", wallpaperPlacement=");
      builder.append(wallpaperPlacement);
      builder.append(", metadata=");
      builder.append(metadata);
      builder.append(")");
      return builder.toString();
    }
  }

  /**
   * Video path payload; the placement is optional here, and only the id and videoPath are checked.
   */
  public static final class Live extends WallpaperContent {
    public final String videoPath;
    public final String wallpaperId;
    public final WallpaperContentPlacement wallpaperPlacement;

    /**
     * The id is checked first, then videoPath; a null placement passes through unchecked.
     */
    public Live(String wallpaperId, WallpaperContentPlacement wallpaperContentPlacement, String videoPath) {
      super(wallpaperId, wallpaperContentPlacement, null);
      if (wallpaperId == null) {
        Intrinsics.checkNotNullParameter(null, "wallpaperId");
        throw null;
      } else if (videoPath != null) {
        this.wallpaperId = wallpaperId;
        this.wallpaperPlacement = wallpaperContentPlacement;
        this.videoPath = videoPath;
      } else {
        Intrinsics.checkNotNullParameter(null, "videoPath");
        throw null;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof Live) {
          Live live = (Live) obj;
          // Matches only another Live whose id, placement (null-safe) and video path are equal.
          if (Intrinsics.areEqual(wallpaperId, live.wallpaperId) && Intrinsics.areEqual(wallpaperPlacement, live.wallpaperPlacement) && Intrinsics.areEqual(videoPath, live.videoPath)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      String id = wallpaperId;
      int idPart = (id != null ? id.hashCode() : 0) * 31;
      WallpaperContentPlacement wallpaperContentPlacement = wallpaperPlacement;
      // A null placement adds 0 before the multiply, so the hash then depends only on the id and
      // the path.
      int placementPart = (idPart + (wallpaperContentPlacement != null ? wallpaperContentPlacement.hashCode() : 0)) * 31;
      String path = videoPath;
      return placementPart + (path != null ? path.hashCode() : 0);
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder("Live(wallpaperId=");
      builder.append(wallpaperId);
      builder.append(", wallpaperPlacement=");
      builder.append(wallpaperPlacement);
      builder.append(", videoPath=");
      return builder.append(videoPath).append(")").toString();
    }
  }

  /**
   * Carries a MetadataConfig; the placement may be null, but the id and the metadata are required.
   */
  public static final class Interactive extends WallpaperContent {
    public final MetadataConfig metadata;
    public final String wallpaperId;
    public final WallpaperContentPlacement wallpaperPlacement;

    public Interactive(String wallpaperId, WallpaperContentPlacement wallpaperContentPlacement, MetadataConfig metadataConfig) {
      super(wallpaperId, wallpaperContentPlacement, null);
      if (wallpaperId == null) {
        Intrinsics.checkNotNullParameter(null, "wallpaperId");
        throw null;
      } else if (metadataConfig != null) {
        this.wallpaperId = wallpaperId;
        this.wallpaperPlacement = wallpaperContentPlacement;
        this.metadata = metadataConfig;
      } else {
        Intrinsics.checkNotNullParameter(null, "metadata");
        throw null;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof Interactive) {
          Interactive interactive = (Interactive) obj;
          // As with Parallax, metadata equality is delegated to MetadataConfig.equals.
          if (Intrinsics.areEqual(wallpaperId, interactive.wallpaperId) && Intrinsics.areEqual(wallpaperPlacement, interactive.wallpaperPlacement) && Intrinsics.areEqual(metadata, interactive.metadata)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      String id = wallpaperId;
      int idPart = (id != null ? id.hashCode() : 0) * 31;
      WallpaperContentPlacement wallpaperContentPlacement = wallpaperPlacement;
      int placementPart = (idPart + (wallpaperContentPlacement != null ? wallpaperContentPlacement.hashCode() : 0)) * 31;
      MetadataConfig metadataConfig = metadata;
      // Relies on MetadataConfig.hashCode agreeing with its equals for the equals and hashCode
      // contract to hold here.
      return placementPart + (metadataConfig != null ? metadataConfig.hashCode() : 0);
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder("Interactive(wallpaperId=");
      builder.append(wallpaperId);
      builder.append(", wallpaperPlacement=");
      builder.append(wallpaperPlacement);
      builder.append(", metadata=");
      // The metadata is rendered through its own toString.
      builder.append(metadata);
      builder.append(")");
      return builder.toString();
    }
  }
}
