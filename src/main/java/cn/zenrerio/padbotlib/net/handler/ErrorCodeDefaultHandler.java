/*
 * Shows the message for a server feedback code as a toast.
 */
package cn.zenrerio.padbotlib.net.handler;

import cn.zenrerio.padbotlib.utils.ToastUtil;

public class ErrorCodeDefaultHandler {

    public static void handleErrorCode(int feedbackCode){
        ToastUtil.show(ErrorCodeMsgProvider.getErrorMessage(feedbackCode));
    }
}
