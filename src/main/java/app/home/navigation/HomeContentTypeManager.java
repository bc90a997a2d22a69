/*
 * Contract that holds the current home tab and notifies registered listeners when it changes;
 * HomeContentTypeManagerImpl implements it.
 */
package app.home.navigation;

public interface HomeContentTypeManager {
    interface ContentTypeListener {
        void onContentTypeChanged();
    }

    void addListener(ContentTypeListener listener);

    void removeListener(ContentTypeListener listener);

    HomeContentType getContentType();

    void setContentType(HomeContentType contentType);
}
