/*
 * Keeps a WebSync client connected for the user named in the start intent and feeds each server
 * notification into PushOriginalDataManager. onStartCommand stores the four intent extras, drops
 * any previous client, then builds a new one in setupClient and starts it in connect; they must
 * run in that order because connect uses the client field. Once a connection succeeds, the client
 * id is saved and bind registers the user with a JSON ClientVo. Connect, bind and stream failures
 * are all set to retry, and onDestroy disconnects the client.
 */
package cn.zenrerio.padbotlib.service.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cn.zenrerio.padbotlib.constant.BaseConstants;
import cn.zenrerio.padbotlib.domain.ClientVo;
import cn.zenrerio.padbotlib.utils.JsonUtil;
import cn.zenrerio.padbotlib.utils.LogUtil;
import cn.zenrerio.padbotlib.utils.StringUtil;

import fm.SingleAction;
import fm.websync.BackoffArgs;
import fm.websync.BindArgs;
import fm.websync.BindFailureArgs;
import fm.websync.BindSuccessArgs;
import fm.websync.Client;
import fm.websync.ConnectArgs;
import fm.websync.ConnectFailureArgs;
import fm.websync.ConnectSuccessArgs;
import fm.websync.DisconnectCompleteArgs;
import fm.websync.NotifyReceiveArgs;
import fm.websync.RetryBackoffCallback;
import fm.websync.StreamFailureArgs;
import fm.websync.UnbindFailureArgs;
import fm.websync.UnbindSuccessArgs;

public class WebsyncService extends Service {

    /**
     * These four fields are filled from the extras of the same names on each start with an intent.
     * The connect-success and bind code reads them later, so they hold whatever the latest start
     * intent carried.
     */
    private String mUsername;
    public static final String EXTRA_KEY_USER_NAME = "EXTRA_KEY_USER_NAME";

    private String mLoginUuid;
    public static final String EXTRA_KEY_lOGIN_UUID = "EXTRA_KEY_lOGIN_UUID";

    private String mRegisterApp;
    public static final String EXTRA_KEY_REGISTER_APP = "EXTRA_KEY_REGISTER_APP";
    private String mAppType;
    public static final String EXTRA_KEY_APP_TYPE = "EXTRA_KEY_APP_TYPE";

    private String clientId;
    /**
     * The current connection, replaced on each start that has a username and login uuid; null
     * until the first such start.
     */
    private Client client;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding is not supported.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i("WebsyncService onStartCommand");
        // A null intent, as on a system restart of the service, leaves the fields and the client
        // untouched.
        if (intent != null) {
            mUsername = intent.getStringExtra(EXTRA_KEY_USER_NAME);
            mLoginUuid = intent.getStringExtra(EXTRA_KEY_lOGIN_UUID);
            mRegisterApp = intent.getStringExtra(EXTRA_KEY_REGISTER_APP);
            mAppType = intent.getStringExtra(EXTRA_KEY_APP_TYPE);
            // A start that lacks either value still overwrites all four fields but keeps the
            // existing client and connection.
            if (StringUtil.isNotEmpty(mUsername)
                    && StringUtil.isNotEmpty(mLoginUuid)) {
                // Any old client, connected or still retrying, is dropped before a new one is
                // built, so it stops delivering notifications under the previous user.
                if (client != null) {
                    try {
                        client.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                setupClient();
                connect();
            }
        }
        // Returns the Service default, START_STICKY for current target SDKs, so the system may
        // restart the service with a null intent.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the connection so that no more notifications reach the manager after the
        // service is gone.
        disconnect();
    }

    private void setupClient() {
        LogUtil.i("websync 初始化...");
        try {
            // All handlers are attached here, before connect runs; any exception during setup is
            // only logged.
            client = new Client(BaseConstants.WEB_SYNC_SERVER_IP);
            client.setRequestTimeout(10000);
            client.addOnNotify(new SingleAction<NotifyReceiveArgs>() {
                @Override
                public void invoke(NotifyReceiveArgs notifyArgs) {
                    // Every notification payload goes to the shared manager, the same path
                    // GetuiService uses, so a duplicate id arriving on either channel is filtered
                    // once.
                    String message = notifyArgs.getDataJson();
                    LogUtil.i("push_message_websync:" + message + ",thread=" + Thread.currentThread().getName());
                    PushOriginalDataManager.getInstance().handleOriginalData(message);
                }
            });

            client.addOnConnectSuccess(new SingleAction<ConnectSuccessArgs>() {
                @Override
                public void invoke(ConnectSuccessArgs o) {
                    LogUtil.i("websync 连接成功:");
                    // Binding starts from here, so it runs after each successful connect and uses
                    // the username and login uuid stored at that moment.
                    clientId = client.getClientId().toString();
                    bind(mUsername, mLoginUuid);
                }
            });

            client.addOnConnectFailure(new SingleAction<ConnectFailureArgs>() {
                @Override
                public void invoke(ConnectFailureArgs connectFailureArgs) {
                    try {
                        LogUtil.i("websync lastUsername连接失败:" + connectFailureArgs.getErrorMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            client.addOnBindSuccess(new SingleAction<BindSuccessArgs>() {
                @Override
                public void invoke(BindSuccessArgs bindSuccessArgs) {
                    LogUtil.i("websync 绑定成功:");
                }
            });

            client.addOnBindFailure(new SingleAction<BindFailureArgs>() {
                @Override
                public void invoke(BindFailureArgs bindFailureArgs) {
                    // This client-level handler asks the library to retry the failed bind; bind
                    // also sets its own per-call failure handler, which requests a retry too.
                    bindFailureArgs.setRetry(true);
                    try {
                        LogUtil.i("websync 绑定失败:" + bindFailureArgs.getErrorMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            client.addOnUnbindSuccess(new SingleAction<UnbindSuccessArgs>() {
                @Override
                public void invoke(UnbindSuccessArgs unbindSuccessArgs) {
                    LogUtil.i("websync 解除绑定");
                }
            });

            client.addOnUnbindFailure(new SingleAction<UnbindFailureArgs>() {
                @Override
                public void invoke(UnbindFailureArgs unbindFailureArgs) {
                    try {
                        LogUtil.i("websync 解除绑定失败:" + unbindFailureArgs.getErrorMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            client.addOnDisconnectComplete(new SingleAction<DisconnectCompleteArgs>() {
                @Override
                public void invoke(final DisconnectCompleteArgs disconnectCompleteArgs) {
                    LogUtil.i("websync 已断开连接");
                }
            });

            client.addOnStreamFailure(new SingleAction<StreamFailureArgs>() {
                @Override
                public void invoke(final StreamFailureArgs streamFailureArgs) {
                    // Stream failures are always marked for retry rather than ending the
                    // connection.
                    streamFailureArgs.setRetry(true);
                }
            });
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    private void connect() {
        try {
            ConnectArgs connectArgs = new ConnectArgs();
            // Retrying is on, and the backoff callback ignores its argument and returns 3000.
            // Every retry after a failed connect therefore waits the same three seconds instead of
            // a growing delay.
            connectArgs.setIsRetry(true);
            connectArgs.setRetryBackoff(new fm.websync.RetryBackoffCallback() {
                @Override
                public Integer invoke(BackoffArgs backoffArgs) {
                    int retryTime = 3000; //重试时间三秒
                    return retryTime;
                }
            });
            LogUtil.i("websync 开始连接...");
            client.connect(connectArgs);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    private void bind(String username, String loginUuid) {
        try {
            LogUtil.i("websync 开始绑定...");
            ClientVo clientVo = new ClientVo();
            clientVo.setUsername(username);
            clientVo.setLoginUuid(loginUuid);
            clientVo.setRegisterApp(mRegisterApp);
            clientVo.setAppType(mAppType);
            String bindData = JsonUtil.objectToJson(clientVo);
            // The username is passed as the binding key and the JSON ClientVo as its value. The
            // instance initializer of this anonymous subclass attaches success and failure
            // handlers to this bind call only.
            BindArgs bindArgs = new BindArgs(username, bindData, true) {
                {
                    setOnSuccess(new SingleAction<BindSuccessArgs>() {
                        @Override
                        public void invoke(BindSuccessArgs bindSuccessArgs) {
                            LogUtil.i("websync" + "绑定成功");
                        }
                    });
                    setOnFailure(new SingleAction<BindFailureArgs>() {
                        @Override
                        public void invoke(BindFailureArgs bindFailureArgs) {
                            try {
                                LogUtil.e("websync" + "绑定失败:" + bindFailureArgs.getErrorMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            bindFailureArgs.setRetry(true);
                        }
                    });
                    setIsRetry(true);
                }
            };
            // Adds a messageType extension whose value is the JSON form of the string 1.
            bindArgs.setExtensionValueJson("messageType", JsonUtil.objectToJson("1"), true);
            client.bind(bindArgs);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    private void disconnect() {
        try {
            if (client != null) {
                // Errors while disconnecting are printed and otherwise ignored, so onDestroy still
                // completes.
                client.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
