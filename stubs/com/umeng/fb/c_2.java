// Stands in for the Umeng feedback SDK: told the result of a conversation sync (SyncListener).
package com.umeng.fb;

import com.umeng.fb.d.m;

import java.util.List;

public interface c_2 {

    /** Developer replies received by this sync. */
    void a(List<m> devReplies);

    /** User replies sent by this sync. */
    void b(List<m> userReplies);
}
