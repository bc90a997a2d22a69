/*
 * Runs one patch sync for a SyncManager. A new patch is fetched when forced, or when the stored
 * patch's A/B test id differs from the current one. The old patch directory is wiped first. Unless
 * registration is enabled, the assigned patch is then downloaded to patch.zip, unzipped into
 * patch, loaded, and its ids, qualifiers and variation are saved in the state store. Each refresh
 * attempt records a timestamp. Registration wipes the patch again, and the run ends with
 * markSynchronized.
 */
package app.patch.sync;

import android.util.Pair;

import androidx.annotation.NonNull;

import app.resources.Strings;
import app.onboarding2.LoginOptions;
import app.abtest.AbTestIdProvider;
import app.context.ContextHolder;
import app.locale.LocaleProvider;
import app.patch.manifest.PatchInfo;
import app.patch.manifest.PatchManifest;
import app.evbenia.EvbeNiaStore;
import g.a.a.a.e.j.request.ApiRequest;
import g.a.a.a.e.j.request.ApiRequestFactory;
import app.region.RegionHolder;
import com.vendor.android.sdk.sollevik.R;
import sollevik.patch.PatchLoader;
import shared.util.Preconditions;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncTask implements Runnable {

  @NonNull public final SyncManager manager;
  public final boolean force;

  public SyncTask(@NonNull SyncManager manager, boolean force) {
    this.manager = manager;
    this.force = force;
  }

  @Override
  public void run() {
    SyncManager manager = this.manager;

    boolean force = this.force;

    // The reference is read once here and used for the final wipe, while the download guard reads
    // localStore.state again.
    LoginOptions stateLocal = manager.localStore.state;

    String patchId = manager.getStoredPatchId();

    String abTestId = ((AbTestIdProvider) manager.downloader).getAbTestId();

    // For example, a stored id "A" with current id "A" skips the refresh unless forced. A stored
    // null or "B" triggers it. A null current id also triggers it whenever a patch is stored.
    boolean isDownloadPatchNeeded = patchId == null || !patchId.equals(abTestId);

    if (force || isDownloadPatchNeeded) {
      PatchLoader patchStorage = manager.patchStorage;
      File patchDirectory = patchStorage.getPatchDirectory();
      // The old patch is deleted and the in-memory copy dropped before any download. A failed
      // fetch therefore leaves no patch, and PatchManifestHolder falls back to the bundled
      // manifest.
      kotlin.io.FilesKt.deleteRecursively(patchDirectory);
      patchStorage.patch = null;

      // With registration enabled nothing is fetched, and only the timestamp below is updated.
      if (!manager.localStore.state.registerEnabled) {
        String abTestIdCheck = ((AbTestIdProvider) manager.downloader).getAbTestId();

        if (abTestIdCheck != null) {
          File patchDirectoryCheck = patchStorage.getPatchDirectory();
          File patchFile = new File(patchDirectoryCheck, "patch.zip");
          AbTestIdProvider request = (AbTestIdProvider) manager.downloader;

          Preconditions.checkNotNull(abTestIdCheck);
          Preconditions.checkNotNull(patchFile);

          // Set only after a successful download. It gates the unzip and the store update.
          PatchInfo.SimplePatchInfo afterDownload = null;
          // Ask which patch the A/B test assigns to this installation
          ApiRequest abRequest = request.abTestRepository.buildSolleVikRequest(
              abTestIdCheck);
          String url = abRequest.url;
          Map<String, String> getParams = abRequest.getQueryParams();
          HashMap<String, String> headers = new HashMap<>(abRequest.headers);
          HashMap<String, Integer> integerHashMap = new HashMap<>(
              abRequest.integerParams);

          Pair<String, PatchInfo.SimplePatchInfo> result = null;
          JSONObject body = new JSONObject();

          try {
            // The request's header and integer params become fields of the JSON body, with query
            // params passed separately. A JSONException while building or parsing leaves result
            // null.
            for (String key : headers.keySet()) {
              body.put(key, headers.get(key));
            }
            for (String key : integerHashMap.keySet()) {
              body.put(key, integerHashMap.get(key));
            }

            String json = request.httpSource.post(url, getParams, body);
            // A null reply leaves result null, so no download is attempted.
            if (json != null) {
              try {
                JSONObject data = new JSONObject(json);
                String patchIdTemplate = data.getString("patch_id");
                String abTestVariation = data.getString("abtest_variation");
                // Index -1 and the null ids are never stored. The saved index, ids and qualifiers
                // come from the unzipped manifest, and only the variation of this object is read
                // later.
                PatchInfo.SimplePatchInfo patchInfo = new PatchInfo.SimplePatchInfo(
                    -1,
                    patchIdTemplate,
                    null,
                    null,
                    null,
                    null,
                    abTestIdCheck,
                    abTestVariation
                );
                result = new Pair<String, PatchInfo.SimplePatchInfo>(
                    patchIdTemplate,
                    patchInfo
                );
              } catch (JSONException e) {
                result = null;
              }
            }
          } catch (JSONException e) {
            result = null;
          }

          if (result != null) {
            // Download the assigned patch archive
            String patchIdz = result.first;
            ApiRequestFactory factory = request.abTestRepository;
            Preconditions.checkNotNull(patchIdz);
            String appId = factory.appInfo.getDisplayName();
            boolean isDev = factory.environmentConfig.state.dev;
            // The server's base URL is a setting, one for dev and one otherwise; the path is always
            // v3/download.
            StringBuilder builder = new StringBuilder(factory.densityResolver.context.getString(
                isDev ? R.string.dynamic_screen_dev_url_format : R.string.dynamic_screen_url_format, appId));
            // For example, a formatted base "<base>" becomes "<base>/download".
            String downloadUrl = builder.append("/download").toString();
            HashMap<String, String> emptyParams = new HashMap<>();
            Map<String, String> commonParams = factory.buildHeaders();
            HashMap<String, String> downloadParams = new HashMap<>();
            downloadParams.put("installation_id", factory.installationInfo.value);
            ContextHolder densityProvider = factory.densityResolver;
            // Density and smallest width are looked up once and cached on their resolvers. Later
            // syncs reuse the cached strings.
            if (densityProvider.cachedValue == null) {
              densityProvider.cachedValue = densityProvider.context.getString(Strings.dynamic_screen_density);
            }
            downloadParams.put("density", densityProvider.cachedValue);
            RegionHolder smallestWidthProvider = factory.smallestWidthResolver;
            if (smallestWidthProvider.cachedValue == null) {
              smallestWidthProvider.cachedValue =
                  smallestWidthProvider.context.getString(Strings.dynamic_screen_smallest_width);
            }
            downloadParams.put("smallest_width", smallestWidthProvider.cachedValue);
            downloadParams.put("device_language",
                ((LocaleProvider) factory.languageProvider).getLocaleTag());
            downloadParams.put("patch_id", patchIdz);
            ApiRequest result2 = ApiRequest.create(
                downloadUrl, emptyParams, commonParams, downloadParams, new HashMap<>());
            String url2 = result2.url;
            Map<String, String> getParams2 = result2.getQueryParams();
            HashMap<String, String> headers2 = new HashMap<>(result2.headers);
            HashMap<String, Integer> integerHashMap2 = new HashMap<>(
                result2.integerParams);

            JSONObject body2 = new JSONObject();

            try {
              for (String key : headers2.keySet()) {
                body2.put(key, headers2.get(key));
              }
              for (String key : integerHashMap2.keySet()) {
                body2.put(key, integerHashMap2.get(key));
              }

              // Writes the archive to patchFile. A non-null result is the only way afterDownload
              // gets set.
              Object downloaded = request.httpSource.downloadTo(
                  url2,
                  getParams2,
                  body2,
                  patchFile);
              if (downloaded != null) {
                afterDownload = result.second;
              }
            } catch (JSONException e) {
              // The request body could not be built: nothing is downloaded
            }
          }

          if (afterDownload != null) {
            // These are the same paths as patchFile above, recomputed from the patch directory.
            File zipFile = new File(patchStorage.getPatchDirectory(), "patch.zip");
            File destination = new File(patchStorage.getPatchDirectory(), "patch");
            boolean isSuccess = true;

            // An IOException from unzip skips loading and the store update.
            try {
              patchStorage.analytics.unzip(zipFile, destination);
            } catch (IOException e) {
              isSuccess = false;
            }

            if (isSuccess) {
              // Loads the unzipped patch into patchStorage.patch. When no manifest results,
              // nothing is stored.
              patchStorage.loadPatch();
              PatchManifest manifest = patchStorage.patch;

              if (manifest != null) {
                int patchIndex = manifest.getPatchIndex();
                String patchIdLocal = manifest.getPatchId();
                String patchesId = manifest.getPatchesId();
                String qualifierSmallestWidth = manifest.getQualifierSmallestWidth();
                String qualifierLanguage = manifest.getQualifierLanguage();
                String qualifierDensity = manifest.getQualifierDensity();
                String abTestVariation = afterDownload.getAbTestVariation();
                // Each update loads the store, writes fields and saves. The patch fields and the
                // application version are saved in two separate cycles.
                EvbeNiaStore store = (EvbeNiaStore) manager.stateStore;
                store.load();
                store.patchIndex = patchIndex;
                store.patchId = patchIdLocal;
                store.patchesId = patchesId;
                store.smallestWidth = qualifierSmallestWidth;
                store.language = qualifierLanguage;
                store.density = qualifierDensity;
                // Stores the id used for the request, which is the value later compared on the
                // next run.
                store.abTestId = abTestIdCheck;
                store.abTestVariation = abTestVariation;
                store.save();

                // The display title of remoteSource is saved as the application version.
                String applicationVersion = manager.remoteSource.getDisplayTitle();
                EvbeNiaStore evbeNiaStore = (EvbeNiaStore) manager.stateStore;

                evbeNiaStore.load();
                evbeNiaStore.applicationVersion = applicationVersion;
                evbeNiaStore.save();
              }
            }
          }
        }
      }

      // Runs for every forced or needed refresh, whether or not a patch was fetched, so the
      // timestamp marks the attempt.
      long now = System.currentTimeMillis();
      EvbeNiaStore timestampStore = (EvbeNiaStore) manager.stateStore;
      timestampStore.load();
      timestampStore.lastTriggeredTimestamp = now;
      timestampStore.save();
    }

    // With registration enabled, the patch is removed even when no refresh was needed. getManifest
    // then returns the bundled manifest.
    if (stateLocal.registerEnabled) {
      PatchLoader patchStorage = manager.patchStorage;
      File patchDirectory = patchStorage.getPatchDirectory();
      kotlin.io.FilesKt.deleteRecursively(patchDirectory);
      patchStorage.patch = null;
    }

    // Reached on every path that throws no exception. When run off the main thread, it posts the
    // state change to mainHandler.
    manager.markSynchronized();
  }
}
