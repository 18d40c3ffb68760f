package cn.zenrerio.padbottelepresence.admin.domain;

/**
 * 保存视频邀请时提交的邀请内容，以JSON字符串（参数ij）发给服务端。
 * The field names are the short JSON keys the server reads: in name, cl use count (-1 means no
 * limit), st and et start and end in epoch ms (et 0 means forever), rm remark.
 */
public class SaveVideoInviteVo {
    private String in;
    private int cl;
    private long st;
    private long et;
    private String rm;

    public void setIn(String in) {
        this.in = in;
    }

    public void setCl(int cl) {
        this.cl = cl;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public void setEt(long et) {
        this.et = et;
    }

    public void setRm(String rm) {
        this.rm = rm;
    }
}
