/*
 * A runnable that posts onPreExecute to a handler, runs doInBackground on the calling thread, then
 * posts onPostExecute with the result; setHandler must come first, which TaskExecutor.execute
 * does.
 */
package ad;

import android.os.Handler;

public abstract class BackgroundTask<T> implements Runnable {

    private Handler handler;

    public void onPreExecute() {
    }

    public abstract T doInBackground();

    public abstract void onPostExecute(T result);

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onPreExecute();
            }
        });
        // onPreExecute is only queued, so it may not have run yet when this starts.
        final T result = doInBackground();

        handler.post(new Runnable() {
            @Override
            public void run() {
                onPostExecute(result);
            }
        });
    }
}
