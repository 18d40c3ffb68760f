package fm.websync;

import fm.SingleAction;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for fm.websync.BindArgs of the Frozen Mountain WebSync client: a record (key and JSON value)
 * to bind this client to, with its own callbacks and extension values.
 */
public class BindArgs {

    final String key;
    final String valueJson;
    final boolean isPrivate;
    final Map<String, String> extensions = new LinkedHashMap<>();
    SingleAction<BindSuccessArgs> onSuccess;
    SingleAction<BindFailureArgs> onFailure;
    boolean isRetry;

    public BindArgs(String key, String valueJson, boolean isPrivate) {
        this.key = key;
        this.valueJson = valueJson;
        this.isPrivate = isPrivate;
    }

    public void setOnSuccess(SingleAction<BindSuccessArgs> onSuccess) {
        this.onSuccess = onSuccess;
    }

    public void setOnFailure(SingleAction<BindFailureArgs> onFailure) {
        this.onFailure = onFailure;
    }

    public void setIsRetry(boolean isRetry) {
        this.isRetry = isRetry;
    }

    public void setExtensionValueJson(String name, String valueJson, boolean validate) {
        extensions.put(name, valueJson);
    }
}
