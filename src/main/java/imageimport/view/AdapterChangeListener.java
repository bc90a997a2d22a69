package imageimport.view;

import java.util.List;

public interface AdapterChangeListener {
    /**
     * Receives a fresh copy of the paths after each reorder. onImageMoved follows after the
     * move is reported.
     */
    void onPathsChanged(List<String> list);
    void onImageMoved();
}
