/*
 * Display contract a presenter drives: show content, show an error, or show the image at a path.
 */
package app.evvinia;

public interface EvviNiaScreen {

  void showContent();

  void showError();

  void showImage(String path);
}
