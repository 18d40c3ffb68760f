/*
 * Turns numeric server feedback codes into user-facing messages. A static map, filled once when
 * the class loads, pairs each known code with a string read from the application's resources.
 * getErrorMessage looks a code up in that map and, for any code not in it, builds a generic text
 * that contains the number. The static initializer reads BaseApplication's context, so that
 * context must be available before the class is first used. The mapped strings are read only at
 * load time, so they stay in the language that was active then.
 */
package cn.zenrerio.padbotlib.net.handler;

import cn.zenrerio.padbotlib.R;
import cn.zenrerio.padbotlib.framework.app.BaseApplication;
import cn.zenrerio.padbotlib.utils.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * error code match message
 */

public class ErrorCodeMsgProvider {

    /**
     * Shared lookup from feedback code to message text; written only in the static block below and
     * read only by getErrorMessage.
     */
    private static Map<Integer,String> errorCodeMsgMappping;

    static {
        // Runs once on class load; if any getString call here throws, class initialization fails
        // and later uses of the class throw NoClassDefFoundError.
        errorCodeMsgMappping = new HashMap<>();
        // The order of puts does not matter for a HashMap, but putting a code twice would replace
        // the earlier message without any warning.
        errorCodeMsgMappping.put(10001,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_params_null));
        errorCodeMsgMappping.put(10002,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_get_info_failed));
        errorCodeMsgMappping.put(10003,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_handler_failed));
        errorCodeMsgMappping.put(10004,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_invalid_request));
        errorCodeMsgMappping.put(10005,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_params_invalid));
        errorCodeMsgMappping.put(10006,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_repeat_operation));
        errorCodeMsgMappping.put(90000,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_network_poor));

        //账号类
        errorCodeMsgMappping.put(20100,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_security_code_failed));
        errorCodeMsgMappping.put(20101,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_security_code_frequently));
        errorCodeMsgMappping.put(20200,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_user_not_register));
        errorCodeMsgMappping.put(20201,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_password_error));


        //机器人类
        errorCodeMsgMappping.put(20300,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_qrcode_expired));
        errorCodeMsgMappping.put(20302,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_qrcode_invalid));
        errorCodeMsgMappping.put(20301,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_robot_occupied));

        //账号类
        errorCodeMsgMappping.put(20202,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_verification_invalid));
        errorCodeMsgMappping.put(20203,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_verification_expired));

        // Video invitation codes 20400 to 20409 and the phone binding code 20500 come after the
        // account group, still under its heading.
        errorCodeMsgMappping.put(20400,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_video_on_the_line));
        errorCodeMsgMappping.put(20401,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_video_invitation_expired));
        errorCodeMsgMappping.put(20406,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_video_invitation_abandon));
        errorCodeMsgMappping.put(20402,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_use_limit_exceeded));
        errorCodeMsgMappping.put(20403,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_video_code_not_exist));
        errorCodeMsgMappping.put(20404,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_video_code_expired));
        errorCodeMsgMappping.put(20405,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_can_not_add_owner_self_invite));
        errorCodeMsgMappping.put(20500,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_phone_number_had_binded));
        errorCodeMsgMappping.put(20407,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_video_invite_not_started));
        errorCodeMsgMappping.put(20408,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_robot_invalid));
        errorCodeMsgMappping.put(20409,BaseApplication.getAppContext().getResources().getString(R.string.error_msg_video_invite_time_beyond_robot_use_time));
    }

    /**
     * Logs the code at error level under the OkHttp tag, then scans the map's keys for one equal
     * to errorCode.
     */
    public static String getErrorMessage(int errorCode){
        LogUtil.e("OkHttp","ErrorCodeMsgProvider errorCode="+errorCode);
        Set<Integer> errorCodes = errorCodeMsgMappping.keySet();
        Iterator<Integer> iterator = errorCodes.iterator();
        Integer matchErrorCode;
        // Keys are visited in HashMap order, not insertion order; keys are unique, so at most one
        // can match and the visiting order does not change the result.
        while (iterator.hasNext()){
            matchErrorCode = iterator.next();
            // The Integer key is unboxed to int for this comparison, so codes compare by number,
            // not by object identity.
            if(matchErrorCode==errorCode){
                return errorCodeMsgMappping.get(matchErrorCode);
            }
        }

        // Reached when no key matches; for example, errorCode 12345 gives the error_code text,
        // then ":12345,", then the unknown-error text; these two strings are read at call time, so
        // unlike the map they follow the current locale.
        return BaseApplication.getAppContext().getString(R.string.error_code) + ":" + errorCode+","+BaseApplication.getAppContext().getString(R.string.error_msg_unkown);
    }
}
