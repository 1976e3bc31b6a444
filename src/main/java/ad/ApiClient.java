/*
 * Sends JSON POST calls to AdConfigHelper.BASE_URL on the TaskExecutor and reports back on the UI
 * thread through a RequestCallback. request serializes the body with Gson, and postRequest adds
 * the app package name and sends it synchronously. When the response code is 1, its "data" field
 * is parsed into the parameter type of the callback's own success method. One lazily built
 * instance shares a single OkHttpClient and Gson. fetchUrl is a plain blocking GET of an absolute
 * URL, so it must stay off the Android main thread.
 */
package ad;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.ResponseBean;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ApiClient instance;
    private final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
    private final OkHttpClient httpClient = new OkHttpClient();
    private final Gson gson = new Gson();

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * requestString must be a JSON object, because it is reparsed to add "app_package_name". The
     * path is appended directly to BASE_URL with no separator added, and the call blocks until the
     * response arrives.
     */
    private String postRequest(String url, String requestString) throws IOException, JSONException {
        JSONObject jsonObject = new JSONObject(requestString);
        jsonObject.put("app_package_name", AppInfoUtils.getPackageName(ContextHolder.getContext()));
        String json = jsonObject.toString();

        RequestBody body = RequestBody.create(json, jsonMediaType);
        Request request = new Request.Builder()
                .url(AdConfigHelper.BASE_URL + url)
                .post(body)
                .build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (request.body() != null) {
                return response.body().string();
            }
        }

        return null;
    }

    /**
     * getString returns an object value as its JSON text, ready for a second Gson pass; a missing
     * key gives null.
     */
    private String extractData(String jsonData) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonData);
        if (jsonObject.has("data")) {
            return jsonObject.getString("data");
        }
        return null;
    }

    public String fetchUrl(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (response.body() != null) {
                return response.body().string();
            }
        }
        return null;
    }


    public <T> void request(String path, Object dto, RequestCallback<T> callback) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("url can't be null");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback can't be null");
        }

        // Everything below, including the network call, runs off the calling thread, and each
        // outcome is posted back to the UI thread.
        TaskExecutor.getInstance().execute(() -> {
            String request;
            // A null dto sends an empty JSON object, which still gets the package name added.
            if (dto == null) {
                request = "{}";
            } else {
                request = gson.toJson(dto);
            }
            try {
                String result = postRequest(path, request);
                if (TextUtils.isEmpty(result)) {
                    UiThreadUtils.runOnUiThread(() -> callback.onFailure(new Throwable("request fail")));
                    return;
                }
                ResponseBean responseBean = gson.fromJson(result, ResponseBean.class);
                // Code 1 is the only success value; any other code fails with the server's
                // message.
                if (responseBean.getCode() == 1) {
                    // 成功
                    String data = extractData(result);
                    if (TextUtils.isEmpty(data)) {
                        UiThreadUtils.runOnUiThread(() -> callback.onFailure(new Throwable("request fail")));
                        return;
                    }
                    // Find the callback's success method and parse the data into its parameter type
                    Method[] methods = callback.getClass().getDeclaredMethods();
                    for (Method method : methods) {
                        if (method.getName().equals("onSuccess") || method.getName().equals("a")) {
                            Class<?>[] parameterTypes = method.getParameterTypes();
                            String className = parameterTypes[0].getSimpleName();
                            // An overload taking Object, as the erased generic signature would, is
                            // skipped so that data is parsed only into the concrete declared type.
                            if (!className.equals("Object")) {
                                Object bean = gson.fromJson(data, parameterTypes[0]);
                                UiThreadUtils.runOnUiThread(() -> callback.onSuccess((T) bean));
                            }
                        }
                    }
                } else {
                    UiThreadUtils.runOnUiThread(() -> callback.onFailure(new Throwable(responseBean.getMessage())));
                }
            } catch (IOException | JSONException | JsonParseException e) {
                // Network errors and malformed JSON from either org.json or Gson all end in
                // onFailure, carrying only the message text.
                UiThreadUtils.runOnUiThread(() -> callback.onFailure(new Throwable(e.getMessage())));
            }
        });
    }
}
