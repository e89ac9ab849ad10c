// Stand-in for JPush's TagAliasCallback (cn.jpush.android.api), which Maven Central does not serve:
// told how setting the alias and tags went.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
