/*
 * Shows the message for a thrown exception as a toast.
 */
package cn.zenrerio.padbotlib.net.handler;

import cn.zenrerio.padbotlib.utils.ToastUtil;

public class ExceptionDefaultHandler {

    public static void handleException(Throwable throwable){
        ToastUtil.show(ExceptionMsgProvider.getExceptionMessage(throwable));
    }
}
