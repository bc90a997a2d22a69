package app.wallpaper.evvinia;

import app.wallpaper.download.DownloadState;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.download.WallpaperStateInfo;

/**
 * Обеспечивает доступ к локальным данным {@link app.wallpaper.evvinia.EvviNia}.
 */
public interface EvviNiaRepository {

    /**
     * Получение состояния обоев для указанного размещения контента
     *
     * @param evviNia            - {@link EvviNia обои}
     * @param wallpaperContentPlacement - {@link WallpaperContentPlacement размещение контента}
     * @return {@link WallpaperStateInfo Информация об обоях}.
     * Зависит от состояния загрузки обоев
     */
    WallpaperStateInfo getWallpaperState(EvviNia evviNia,
                                         WallpaperContentPlacement wallpaperContentPlacement);

    /**
     * Запуск загрузки обоев
     *
     * @param evviNia            - {@link EvviNia обои}
     * @param wallpaperContentPlacement - {@link WallpaperContentPlacement размещение контента}
     */
    void download(EvviNia evviNia,
                  WallpaperContentPlacement wallpaperContentPlacement);

    /**
     * Добавить слушателя локальных данных
     *
     * @param listener - {@link EvviNiaRepository.WallpaperChangeListener}
     */
    void addListener(WallpaperChangeListener listener);

    /**
     * Удалить слушателя локальных данных
     *
     * @param listener - {@link EvviNiaRepository.WallpaperChangeListener}
     */
    void removeListener(WallpaperChangeListener listener);

    /**
     * Слушает изменения локальных данных
     */
    interface WallpaperChangeListener {
        /**
         * Вызывается при изменении состояния скачивания обоев
         *
         * @param wallpaperId               - id обоев
         * @param wallpaperContentPlacement - {@link WallpaperContentPlacement Тип контента}
         * @param state                     - {@link DownloadState Статус скачивания}
         */
        void onWallpaperChanged(String wallpaperId,
                                WallpaperContentPlacement wallpaperContentPlacement,
                                DownloadState state);
    }
}
