/*
 * Progress of one download: the file name is fixed at construction, while total and progress are
 * set by DownloadManager as bytes arrive. For example, with total 2000000 and progress 500000 a
 * caller would show 25%. A percentage must first check for a total of -1, which means the length
 * is unknown.
 */
package cn.zenrerio.padbotlib.net.download;

/**
 * 下载进度信息
 */
public class DownloadInfo {

    /**
     * 文件总大小（字节），服务器未返回长度时为-1
     */
    private long total;
    /**
     * 已下载大小（字节）
     */
    private long progress;
    /**
     * 保存的文件名（取url最后一段），文件位于FileUtil.APP_CHCAHE_SOURCE_DIR
     */
    private String fileName;

    public DownloadInfo(String fileName) {
        this.fileName = fileName;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    /**
     * Holds the cumulative byte count, not the size of the last chunk.
     */
    public void setProgress(long progress) {
        this.progress = progress;
    }

    public String getFileName() {
        return fileName;
    }
}
