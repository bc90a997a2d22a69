/*
 * OkHttp callback for one queued download request. On every outcome it first removes the request
 * from the downloader's active list and lets processQueue start the next one. It then writes the
 * body to the request's filePath, or unpacks a zip into a directory at that path, creates a
 * sibling .downloaded marker and posts DOWNLOADED. Failures post NOT_DOWNLOADED. States go through
 * WallpaperDownloaderImpl.postState, so listeners hear them on the main thread.
 */
package app.wallpaper.download;

import androidx.annotation.NonNull;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadCallback implements Callback {

    /**
     * Owner whose activeDownloads, processQueue, analyticsManager and handler this callback uses.
     */
    public final WallpaperDownloaderImpl downloader;
    public final WallpaperContentDownloader.WallpaperDownloaderRequest request;

    public DownloadCallback(WallpaperDownloaderImpl wallpaperDownloaderImpl, WallpaperContentDownloader.WallpaperDownloaderRequest wallpaperDownloaderRequest) {
        this.downloader = wallpaperDownloaderImpl;
        this.request = wallpaperDownloaderRequest;
    }

    // Request failed: frees the download slot and reports NOT_DOWNLOADED.
    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // Removal must come before processQueue, which starts nothing while five requests are
        // active.
        downloader.activeDownloads.remove(request);
        downloader.processQueue();
        WallpaperDownloaderImpl.postState(downloader, request, WallpaperContentDownloader.DownloadState.NOT_DOWNLOADED);
    }

    // Response received: writes the body, or unpacks it when it is a zip, to the request's file path.
    @Override
    public void onResponse(
            @NonNull Call call,
            @NonNull Response response
    ) {
        try {
            // Starts as the failure state; it becomes DOWNLOADED only after the marker file is
            // created.
            WallpaperContentDownloader.DownloadState targetState = WallpaperContentDownloader.DownloadState.NOT_DOWNLOADED;
            // The slot is released before the body is read, so the next download can run while
            // this one is still writing.
            downloader.activeDownloads.remove(request);
            downloader.processQueue();
            // When the response is not successful or has no body, nothing is written and
            // NOT_DOWNLOADED is reported.
            if (response.isSuccessful() && response.body() != null) {
                File targetFile = new File(request.filePath);
                File file = targetFile.getParentFile();
                // throw null raises a NullPointerException when the path has no parent, for
                // example a bare name such as "w.jpg". The outer catch posts NOT_DOWNLOADED and
                // rethrows it.
                if (file == null) {
                    throw null;
                }
                if (!file.exists()) {
                    // Creates every missing parent directory so the output stream can open.
                    targetFile.getParentFile().mkdirs();
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw null;
                }
                InputStream inputStream = body.byteStream();
                ResponseBody contentBody = response.body();
                if (contentBody == null) {
                    throw null;
                }
                MediaType mediaType = contentBody.contentType();
                // A response with no Content-Type also ends in a NullPointerException and
                // NOT_DOWNLOADED, even when the URL ends in .zip.
                if (mediaType == null) {
                    throw null;
                }
                // Takes the zip path when the media subtype is zip or the URL ends in ".zip". The
                // third argument is ignoreCase=false, so "b.zip" sent as application/octet-stream
                // unpacks, but "b.ZIP" is written as a plain file.
                if (Objects.equals(mediaType.subtype(), "zip") || kotlin.text.StringsKt.endsWith(request.url, ".zip", false)) {
                    boolean success = false;
                    if (!targetFile.exists()) {
                        // For a zip, filePath itself becomes the directory the entries go into.
                        targetFile.mkdirs();
                    }
                    try {
                        ZipInputStream zipStream = new ZipInputStream(inputStream);
                        try {
                            byte[] buffer = new byte[4096];
                            // The canonical form resolves ".." and symlinks, so the containment
                            // test below compares real paths.
                            String targetPath = targetFile.getCanonicalPath();
                            while (true) {
                                ZipEntry entry = zipStream.getNextEntry();
                                if (entry == null) {
                                    break;
                                }
                                String name = entry.getName();
                                File outputFile = new File(targetFile.getAbsolutePath() + "/" + name);
                                // Entries must stay inside the target directory.
                                String outputPath = outputFile.getCanonicalPath();
                                // With target /d/w, entry "../x" resolves to /d/x and is rejected,
                                // while "sub/a.png" gives /d/w/sub/a.png. Appending the separator
                                // stops a sibling such as /d/w2 from passing the prefix test.
                                if (!outputPath.equals(targetPath) && !outputPath.startsWith(targetPath + File.separator)) {
                                    // Caught by the handler below, logged and reported as
                                    // NOT_DOWNLOADED; entries already extracted stay on disk.
                                    throw new IOException("Zip entry outside target directory: " + name);
                                }
                                if (entry.isDirectory()) {
                                    outputFile.mkdirs();
                                } else {
                                    // A file entry whose folder had no earlier directory entry
                                    // makes this constructor throw, which fails the whole
                                    // download.
                                    FileOutputStream output = new FileOutputStream(outputFile);
                                    try {
                                        int read;
                                        // read returns -1 at the end of the current entry, not at
                                        // the end of the archive.
                                        while ((read = zipStream.read(buffer)) >= 0) {
                                            output.write(buffer, 0, read);
                                        }
                                        output.flush();
                                    } catch (Throwable th3) {
                                        // closeFinally closes the stream and attaches any close
                                        // failure to th3 as a suppressed exception before th3 is
                                        // rethrown.
                                        CloseableKt.closeFinally(output, th3);
                                        throw th3;
                                    }
                                    CloseableKt.closeFinally(output, null);
                                    zipStream.closeEntry();
                                }
                            }
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(zipStream, th2);
                            throw th2;
                        }
                        CloseableKt.closeFinally(zipStream, null);
                        success = true;
                    } catch (Exception exception) {
                        downloader.analyticsManager.logException(exception);
                    }
                    if (!success) {
                        // Returns before the marker is created, so getState will not report
                        // DOWNLOADED for a partial unpack.
                        WallpaperDownloaderImpl.postState(downloader, request, targetState);
                        return;
                    }
                } else {
                    // A non-zip body overwrites whatever file is already at filePath.
                    FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                    try {
                        byte[] buffer = new byte[4096];
                        int size;
                        while ((size = inputStream.read(buffer)) >= 0) {
                            fileOutputStream.write(buffer, 0, size);
                        }
                        fileOutputStream.flush();
                    } catch (Throwable th4) {
                        CloseableKt.closeFinally(fileOutputStream, th4);
                        throw th4;
                    }
                    CloseableKt.closeFinally(fileOutputStream, null);
                    fileOutputStream.flush();
                }
                // The empty marker beside the content is what isDownloaded checks; for example,
                // /d/w.jpg gets /d/w.jpg.downloaded.
                new File(targetFile.getAbsolutePath() + ".downloaded").createNewFile();
                targetState = WallpaperContentDownloader.DownloadState.DOWNLOADED;
                WallpaperDownloaderImpl.postState(downloader, request, targetState);
            } else {
                // An unsuccessful status or a missing body writes nothing.
                WallpaperDownloaderImpl.postState(downloader, request, targetState);
            }
        } catch (Throwable throwable) {
            // Any throwable after the slot is released, including the NullPointerExceptions above,
            // posts NOT_DOWNLOADED and is then rethrown unchanged to OkHttp.
            WallpaperDownloaderImpl.postState(downloader, request, WallpaperContentDownloader.DownloadState.NOT_DOWNLOADED);
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates without
        // wrapping; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
