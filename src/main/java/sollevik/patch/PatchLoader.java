/*
 * Looks for a downloaded patch under a fixed folder inside the base directory and reads its
 * manifest into the patch field. getPatchDirectory builds the folder, creating it if it is absent,
 * and loadPatch then looks for a patch subfolder there. When that subfolder exists, readAndParse
 * reads patch_manifest.json as UTF-8, parses the JSON, and builds a PatchManifest from the JSON
 * and the folder. A missing manifest, and any exception while reading or parsing, is reported
 * through the logger with the same manifest extraction error code and yields null. A null result
 * leaves patch unchanged, so a failed reload keeps the last manifest that loaded successfully.
 */
package sollevik.patch;

import app.archive.ZipExtractor;
import app.dispatch.EventSink;
import app.dispatch.ScreenEventDispatcher;
import app.patch.manifest.PatchManifest;
import app.patch.manifest.PatchManifestLayout;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import app.onboarding2.ErrorEvent;

import java.io.File;

import org.json.JSONObject;

public class PatchLoader {

    /**
     * Root under which the dynamic_screen_patches folder is created.
     */
    public final File baseDirectory;

    /**
     * Reports are made by casting this to ScreenEventDispatcher, so any other EventSink fails with
     * ClassCastException the first time an error is reported.
     */
    public final EventSink logger;

    public final ZipExtractor analytics;

    /**
     * Stays null until a manifest loads successfully, and is replaced only by a non-null result.
     */
    public PatchManifest patch;

    public PatchLoader(File globalDirectory, EventSink logger, ZipExtractor analytics) {
        Intrinsics.checkNotNull(globalDirectory);
        Intrinsics.checkNotNull(logger);
        Intrinsics.checkNotNull(analytics);

        this.baseDirectory = globalDirectory;
        this.logger = logger;
        this.analytics = analytics;
    }

    /**
     * Creates the folder tree on demand; the File is returned whatever mkdirs reports.
     */
    public final File getPatchDirectory() {
        File directory = new File(this.baseDirectory, "dynamic_screen_patches");
        if (!directory.exists()) {
            directory.mkdirs();
        }

        return directory;
    }

    public void loadPatch() {
        File patchDirectory = this.getPatchDirectory();

        File patchDir = new File(patchDirectory, "patch");
        // A missing patch folder means there is nothing to load, so it returns without reporting
        // anything, unlike a missing manifest inside the folder.
        if (!patchDir.exists()) {
            return;
        }

        File manifestFile = new File(patchDir, "patch_manifest.json");
        PatchManifest manifest = readAndParse(manifestFile);
        if (manifest != null) {
            this.patch = manifest;
        }
    }

    private PatchManifest readAndParse(File manifestFile) {
        PatchManifest manifest = null;

        Intrinsics.checkNotNull(manifestFile);
        String filePath = manifestFile.getAbsolutePath();
        if (!manifestFile.exists()) {
            ((ScreenEventDispatcher) this.logger).dispatchMessage(ErrorEvent.ErrorCode.SynchronizationPatchManifestExtraction,
                    "File does not exist: " + filePath);

            return null;
        }

        // Kept outside the try so the error message can include the content that was read; it
        // shows null if reading itself failed.
        String fileContent = null;

        try {
            fileContent = FilesKt.readText(manifestFile, Charsets.UTF_8);
            JSONObject json = new JSONObject(fileContent);

            // The manifest's parent, which is the patch folder, is passed along with the JSON.
            manifest = PatchManifestLayout.fromJson(json, manifestFile.getParentFile());
        } catch (Exception exception) {
            ((ScreenEventDispatcher) this.logger).dispatchMessage(ErrorEvent.ErrorCode.SynchronizationPatchManifestExtraction,
                    "Read and parsing file failed: " + filePath +
                            ". fileContent: " + fileContent +
                            "\n" + exception.getMessage());
        }

        return manifest;
    }
}
