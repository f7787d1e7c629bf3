/*
 * Forwards a joinApplication task's completion to CastSession.handleTaskResult for the owner's
 * session.
 */
package app.cast.remote;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class JoinApplicationListener implements OnCompleteListener {
    public final Object owner;

    public JoinApplicationListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task task) {
        // Owner must be a CastConnectionControllerStub, or this cast throws ClassCastException
        // when the task completes.
        CastSession.handleTaskResult(((CastConnectionControllerStub) owner).session, "joinApplication", task);
    }
}
