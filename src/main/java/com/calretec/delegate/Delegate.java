/*
 * Groups the callback interfaces for download permission, download clicks, completion and
 * interruption, reading start and finish, opening the news activity, and sharing articles. Nested
 * interfaces are implicitly public and static, so callers refer to them as
 * Delegate.OnDownloadClickListener and so on.
 */
package com.calretec.delegate;

import java.util.Date;

public interface Delegate {
    interface OnAllowingDownloadListener {
        boolean isAllowedToDownload();
    }

    interface OnDownloadClickListener {
        void onDownloadClicked(String editionName, String publicationName, String album);
    }

    interface OnDownloadCompletedListener {
        void downloadCompleted(String publicationName, String edition);
    }

    interface OnStartReadingEditionListener {
        void startReadingEdition(String editionId, String publicationName, String device);
    }

    interface OnFinishReadingEditionListener {
        void finishReadingEdition(String editionId, String publicationName, Date startDate, long duration);
    }

    interface OnDownloadInterruptedListener {
        void showInterruptDialog();
    }

    interface OnCalretecNewsActivityStartedListener {
        void startCalretecActivity(String album);
    }

    interface OnSharedArticleListener {
        void shareArticle(String publicationName, String articleTitle, String feedUrl);
    }
}
