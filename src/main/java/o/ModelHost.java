package o;

import android.os.Handler;

/** A screen model whose handler takes its messages (ModelHostListener) and whose sessions run states (SessionProxy). */
public class ModelHost {
    public Handler handler;

    public abstract static class Session {
        public abstract void onState(int state);

        static void process(Session session, int state) {
            session.onState(state);
        }
    }
}
