// Stand-in for the maker's API client and its server, which can't be had here. It holds the rows of
// each list type and the signed-in user in memory, read with Gson from cheoa.json (stubs/resources)
// at first use, changes them as the requests say and answers on the main thread after the call returns.
package com.work.api.open;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.work.api.open.model.GetSharePathReq;
import com.work.api.open.model.SchedulingListReq;
import com.work.api.open.model.SetGrabingReq;
import com.work.api.open.model.UpdateStatusReq;
import com.work.api.open.model.client.OpenScheduling;
import com.work.api.open.model.client.OpenUser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class Cheoa {

    private static final Gson GSON = new Gson();
    private static Cheoa sSession;
    /**
     * The rows of each list type, keyed by SchedulingTaskAdapter's modes; a test may put its own.
     */
    public Map<Integer, List<OpenScheduling>> rows;
    public OpenUser user;
    /**
     * The setting that points share links at this machine.
     */
    private String shareBase;

    public static synchronized Cheoa getSession() {
        if (sSession == null) {
            sSession = GSON.fromJson(new InputStreamReader(Cheoa.class.getResourceAsStream("/cheoa.json"), StandardCharsets.UTF_8), Cheoa.class);
        }
        return sSession;
    }

    public OpenUser getUser() {
        return user;
    }

    public void getSchedulingList(SchedulingListReq req, OnResultListener listener) {
        // A copy, as a server would send, so the screen sees a change only when it asks again.
        answer(req, GSON.fromJson(GSON.toJson(rows.get(req.getType())), new TypeToken<List<OpenScheduling>>() {
        }.getType()), listener);
    }

    public void setGrabing(SetGrabingReq req, OnResultListener listener) {
        answer(req, change(req.getSchedulingId(), item -> item.setIsGrab(4)), listener);
    }

    public void updateStatus(UpdateStatusReq req, OnResultListener listener) {
        answer(req, change(req.getIds(), item -> item.setSchedulingStatus(req.getSchedulingStatus())), listener);
    }

    public void updateTaskStatus(UpdateStatusReq req, OnResultListener listener) {
        answer(req, change(req.getIds(), item -> item.setTaskStatus(req.getTaskStatus())), listener);
    }

    public void getSharePath(GetSharePathReq req, OnResultListener listener) {
        answer(req, shareBase + req.getSchedulingId(), listener);
    }

    /**
     * Applies the change to every row named by ids (comma separated) and returns how many there were.
     */
    private int change(String ids, Consumer<OpenScheduling> change) {
        List<String> idList = Arrays.asList(ids.split(","));
        int count = 0;
        for (List<OpenScheduling> list : rows.values()) {
            for (OpenScheduling item : list) {
                if (idList.contains(item.getId())) {
                    change.accept(item);
                    count++;
                }
            }
        }
        return count;
    }

    private void answer(Object req, Object resp, OnResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(req, resp));
    }
}
