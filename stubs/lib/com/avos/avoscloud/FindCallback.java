// Stand-in for LeanCloud's FindCallback (com.avos.avoscloud), which Maven Central does not serve:
// receives a query's records on the main thread.
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> {

    /** list holds the matching records (empty when none match); e is null on success. */
    public abstract void done(List<T> list, AVException e);
}
