// Stand-in for the one-key share wrapper (share service not rebuilt): sharing records what was
// shared. Test hook: AGShare.getSharedRecords() returns the live list of records (tests may
// read or clear it).
package com.ag.share.customer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shares a ShareInfo. No share service is reachable, so each share is kept as a SharedRecord.
 */
public class AGShare {

    private static final List<SharedRecord> sSharedRecords = Collections.synchronizedList(new ArrayList<>());

    public static void showOnekeyshare(ShareInfo shareInfo) {
        sSharedRecords.add(new SharedRecord(shareInfo.getShareTitle(), shareInfo.getContent(),
                shareInfo.getUrl(), shareInfo.getPlatform()));
    }

    /**
     * Everything shared so far, oldest first.
     */
    public static List<SharedRecord> getSharedRecords() {
        return sSharedRecords;
    }

    /**
     * One share: title, text, URL and platform name.
     */
    public static class SharedRecord {
        private final String mTitle;
        private final String mText;
        private final String mUrl;
        private final String mPlatform;

        SharedRecord(String title, String text, String url, String platform) {
            this.mTitle = title;
            this.mText = text;
            this.mUrl = url;
            this.mPlatform = platform;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getText() {
            return mText;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getPlatform() {
            return mPlatform;
        }
    }
}
