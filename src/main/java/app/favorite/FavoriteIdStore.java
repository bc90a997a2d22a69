/*
 * Contract for an ordered store of favorite wallpaper ids that tells its Listener instances when
 * the ids change.
 */
package app.favorite;

import java.util.List;

public interface FavoriteIdStore {
   void add(String wallpaperId);

   void addListener(FavoriteIdStore.Listener listener);

   List<String> getAll();

   void remove(String wallpaperId);

   void removeAll(List<String> ids);

   void setAll(List<String> ids);

   public interface Listener {
      void onChanged();
   }
}
