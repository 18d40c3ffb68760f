// Stand-in for the Hyphenate (Easemob) SDK's message body base type (com.hyphenate.chat.EMMessageBody).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
