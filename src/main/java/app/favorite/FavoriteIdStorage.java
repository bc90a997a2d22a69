/*
 * Keeps the ordered list of favorite wallpaper ids in SharedPreferences as a JSON array string and
 * mirrors it in memory. add, remove, removeAll, setAll and getAll first call loadIfNeeded, which
 * fills the list once per instance. When the older unordered string set still holds ids,
 * loadIfNeeded moves them over instead of reading the array. Each change is written by persist
 * first and then announced to the registered listeners.
 */
package app.favorite;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class FavoriteIdStorage implements FavoriteIdStore {
   /**
    * Set at the start of loadIfNeeded, before any reading, so a load that throws is not tried
    * again on this instance.
    */
   public boolean loaded;
   public final SharedPreferences preferences;
   /**
    * Holds ids in their stored order. getAll returns this same list object, not a copy.
    */
   public final List<String> ids;
   public final ArrayList<FavoriteIdStore.Listener> listeners;

   public FavoriteIdStorage(SharedPreferences preferences) {
      super();
      this.preferences = preferences;
      ids = new ArrayList<>();
      listeners = new ArrayList<>();
   }

   public final void loadIfNeeded() {
      try {
         if (loaded) {
            return;
         }
         loaded = true;
         // Ids saved in the legacy unordered set take precedence; the set is then emptied
         Set<String> legacyIds = preferences.getStringSet("wallpaper_ids", kotlin.collections.SetsKt.emptySet());
         if (legacyIds != null) {
            // The list takes the set's iteration order, because a string set keeps no order of its
            // own.
            Collection legacyList = kotlin.collections.CollectionsKt.toList(legacyIds);
            if (!legacyList.isEmpty()) {
               ids.clear();
               ids.addAll(legacyList);
               // The ids are written to the ordered key before the legacy set is emptied, so they
               // are stored under at least one key at every step.
               persist();
               preferences.edit().putStringSet("wallpaper_ids", kotlin.collections.SetsKt.emptySet()).apply();
               // The ordered key is not read here; persist has already overwritten it with the
               // migrated ids.
               return;
            }
         }

         ArrayList<String> storedIds = new ArrayList<>();
         // A missing key falls back to "[]", which parses to an empty list.
         String json = preferences.getString("wallpaper_ids_ordered", "[]");
         if (json == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         Intrinsics.checkNotNullExpressionValue(json, "preferences.getString(KE\u2026APER_IDS_ORDERED, \"[]\")!!");
         JSONArray array = new JSONArray(json);
         int length = array.length();

         for (int i = 0; i < length; ++i) {
            // toString turns each element into text, so a number stored in the array still loads
            // as its string form.
            storedIds.add(array.get(i).toString());
         }

         ids.clear();
         ids.addAll(storedIds);
      } catch (Throwable throwable) {
         // Rethrows the original exception, such as a JSONException from malformed text, without
         // wrapping it.
         throw sneakyThrow(throwable);
      }
   }

   public final void notifyListeners() {
      Iterator<FavoriteIdStore.Listener> iterator = listeners.iterator();

      while(iterator.hasNext()) {
         iterator.next().onChanged();
      }

   }

   public final void persist() {
      JSONArray array = new JSONArray();
      Iterator<String> iterator = ids.iterator();

      while(iterator.hasNext()) {
         array.put(iterator.next());
      }

      preferences.edit().putString("wallpaper_ids_ordered", array.toString()).apply();
   }

   public void add(String wallpaperId) {
      if (wallpaperId == null) {
         Intrinsics.checkNotNullParameter(null, "wallpaperId");
         throw null;
      }
      this.loadIfNeeded();
      // Adding an id that is already present writes nothing and notifies no one, so add never
      // creates duplicates.
      if (ids.contains(wallpaperId)) {
         return;
      }
      ids.add(wallpaperId);
      this.persist();
      this.notifyListeners();
   }

   public void addListener(FavoriteIdStore.Listener listener) {
      // A listener registered twice is kept only once, so it is notified once per change.
      if (!listeners.contains(listener)) {
         listeners.add(listener);
      }
   }

   public List<String> getAll() {
      this.loadIfNeeded();
      return ids;
   }

   public void remove(String wallpaperId) {
      if (wallpaperId == null) {
         Intrinsics.checkNotNullParameter(null, "wallpaperId");
         throw null;
      }
      this.loadIfNeeded();
      // Removes only the first matching id, and writes and notifies only when one was found.
      if (ids.remove(wallpaperId)) {
         this.persist();
         this.notifyListeners();
      }
   }

   public void removeAll(List<String> ids) {
      this.loadIfNeeded();
      int removedCount = 0;

      // For example, removing [a, x, b] from [a, b, c] counts 2, which leads to one write and one
      // notification; removing [x] alone changes nothing and writes nothing.
      for (String id : ids) {
         if (this.ids.remove(id)) {
            ++removedCount;
         }
      }

      if (removedCount > 0) {
         this.persist();
         this.notifyListeners();
      }

   }

   public void setAll(List<String> ids) {
      this.loadIfNeeded();
      // Replaces the list wholesale and always persists and notifies, even when the new ids equal
      // the old ones; duplicates in the argument are kept.
      this.ids.clear();
      this.ids.addAll(ids);
      this.persist();
      this.notifyListeners();
   }

   /**
    * The unchecked cast to an inferred exception type lets the checked exceptions from JSONArray
    * leave loadIfNeeded, which declares none.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
