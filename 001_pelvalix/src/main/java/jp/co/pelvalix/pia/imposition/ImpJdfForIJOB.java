/*
 * Holds one conversion result: a success flag that stays true until a caller clears it, the output
 * JDF file, and growing lists of content files and events. The getters return new arrays, so
 * callers cannot change the internal lists through them.
 */
package jp.co.pelvalix.pia.imposition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *　IJOB用の変換結果を保持するクラスです。
 *　JDFとコンテンツ、ConvEventを持ちます。
 */
public class ImpJdfForIJOB {
    private boolean mIsSucceed = true;
    private File mImpJDF = null;
    private List mContentList = new ArrayList(0);
    private List mEventList = new ArrayList(0);

    public boolean isSucceed() {
        return mIsSucceed;
    }

    public void setIsSucceed(boolean isSucceed) {
        this.mIsSucceed = isSucceed;
    }

    public File getImpJDF() {
        return mImpJDF;
    }

    public void setImpJDF(File impJDF) {
        this.mImpJDF = impJDF;
    }

    public File[] getContents() {
        // With nothing added this returns an empty array, not null.
        return (File[]) mContentList.toArray(new File[0]);
    }

    public void addContent(File contentfile) {
        this.mContentList.add(contentfile);
    }

    public ConvEvent[] getEventList() {
        return (ConvEvent[]) mEventList.toArray(new ConvEvent[0]);
    }

    public void addEvent(ConvEvent event) {
        this.mEventList.add(event);
    }

}
