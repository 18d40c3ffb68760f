// Stand-in for Getui's notification message (com.igexin.sdk.message.GTNotificationMessage).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
