/*
 * Formats validity periods for invitations and robots as display strings, either as a start–end
 * date range or as remaining time in days, hours and minutes. Times are millisecond values, and an
 * end of 0 means permanent validity in both getDateLimit and getDatePoor. The isEffect flag is
 * read in opposite senses: the invitation methods treat true as no time limit, while the robot
 * methods treat false as expired.
 */
package cn.zenrerio.padbottelepresence.admin.utils;

import android.content.Context;

import cn.zenrerio.padbotlib.utils.DateUtil;
import cn.zenrerio.padbottelepresence.admin.R;
import cn.zenrerio.padbottelepresence.admin.TeleAdminApplication;

import java.text.ParseException;

/**
 * 日期失效期限工具类
 */
public class DateLimitUtil {

    /**
     * 生成邀请列表页中邀请时间日期范围字符串
     * @param isEffect true 表示无时效性
     */
    public static  String  getInvitationListDateLimit(long start,long end,boolean isEffect){

        Context context = TeleAdminApplication.getAppContext();

        String dateLimit = null;
        if(isEffect){
            dateLimit = context.getString(R.string.main_invite_not_effect);
        }else{
            dateLimit = getDateLimit(start,end);

        }

        return dateLimit;

    }

    /**
     * 生成邀请详情页日期范围字符串
     * @param isEffect   true 表示只显示开始时间
     */
    public static String getInvitationDetailDateLimit(long start,long end,boolean isEffect){

        String dateLimit = null;
        // Only the start time is formatted here; if formatting throws, the stack trace is printed
        // and null is returned.
        if(isEffect){
            try {
                dateLimit = DateUtil.longToString(start,"yyyy-MM-dd HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            dateLimit = getDateLimit(start,end);

        }

        return dateLimit;
    }

    /**
     *  生成机器人信息日期范围字符串
     * @param isEffect   false 表示时间失效
     */
    public static String getRobotDateLimit(long start,long end,boolean isEffect){

        Context context =TeleAdminApplication.getAppContext();

        String dateLimit = null;

        if(!isEffect){
            dateLimit = context.getString(R.string.time_expired);
        }else{

            dateLimit = getDateLimit(start,end);
        }

        return dateLimit;
    }

    public static String getDateLimit(long start, long end) {

        Context context = TeleAdminApplication.getAppContext();

        //为0表示无限期
        if(end == 0){
            return context.getString(R.string.main_permanent_validity);
        }

        String dateStart = null;
        String dateEnd = null;

        try {
            dateStart = DateUtil.longToString(start,"yyyy-MM-dd HH:mm");
            dateEnd = DateUtil.longToString(end,"yyyy-MM-dd HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Start and end are joined with " - ", each in yyyy-MM-dd HH:mm; start is not checked
        // against end.
        String dateLimit =dateStart+" - "+dateEnd;

        return  dateLimit;
    }

    /**
     * 生成接受邀请后返回的邀请信息日期范围字符串
     * @param isEffect   true 表示无时效性
     */
    public static String getDatePoorForInviteAccept(long start,long end,boolean isEffect){
        Context context =TeleAdminApplication.getAppContext();

        //判断时效性
        if(isEffect){
            //无时效性
            return context.getString(R.string.main_invite_not_effect);
        }else{
            // getDatePoor still applies its own checks for a permanent end and for a non-positive
            // difference.
            return getDatePoor(start,end);
        }
    }

    /**
     * 生成接受邀请后返回的机器人信息日期范围字符串
     * @param isEffect true 表示正常，   否则表示时间失效
     */
    public static String getDatePoorForRobot(long start,long end,boolean isEffect){
        Context context =TeleAdminApplication.getAppContext();

        //判断时效性
        if(!isEffect){
            //已失效
            return context.getString(R.string.time_expired);
        }else{
            return getDatePoor(start,end);
        }
    }

    /**
     *  生成具体的日期范围字符串  如：10天5小时
     */
    private  static String  getDatePoor(long start,long end) {

        Context context = TeleAdminApplication.getAppContext();

        //判断时效性
        // 0--表示无限期
        if(end == 0 ){
            //无时效性
            return context.getString(R.string.main_permanent_validity);
        }

        long diff = end - start;

        //如果差值小于或者等于0 表示失效
        if(diff <= 0){
            return context.getString(R.string.main_state_invalid);
        }

        // Splits the span into whole days, then hours and minutes of the remainder, and drops
        // seconds. For example, diff 90061000 ms is 86400000 + 3600000 + 60000 + 1000, giving 1
        // day, 1 hour and 1 minute. The divisors stay within int range.
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (diff % (1000 * 60 * 60 * 24)% (1000 * 60 * 60))/(1000 * 60);

        String dateDiff = "";
        // Zero units are skipped and each part begins with a space, so the result has a leading
        // space, and a positive span under one minute yields an empty string.
        if(days != 0){
            dateDiff = " "+days+context.getString(R.string.abbreviated_time_day);
        }
        if(hours != 0){
            dateDiff += " "+hours+context.getString(R.string.abbreviated_time_hour);
        }
        if(minutes != 0){
            dateDiff += " "+minutes+context.getString(R.string.abbreviated_time_minute);
        }

        return dateDiff;
    }

}
