/*
 * Keeps one Agora RTM client and channel for a classroom and publishes the room's state as
 * LiveData for the UI. The call order is start, then login, then joinChannel, and only after that
 * can the channel and send methods run. Shared channel attributes (hand-ups, video, audio,
 * whiteboard, names, chat ban, course status) are rebuilt in full by dowithChannelAttributes. Text
 * messages from peers, from the channel or sent by this client go through dowithMessage, which
 * routes them by prefix. SDK callbacks hop to the main thread before they write LiveData, and
 * onCleared disposes the timer and releases the channel and client.
 */
package com.renrarix.android.eduonline.room.vm.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.adapter.NetlessChatMessageAdapter;

import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import library.androidbase.util.java.StringUtil;

public class VMNetlessMessage extends AndroidViewModel {

    private int bigClassThreshold;//代表多少人以上是大班
    private boolean realBigClass;//是否真的大班

    /**
     * Compared on each member-count update with a strict greater-than: with 30, a count of 31
     * switches to big-class mode and 30 does not. If it is never set it stays 0, so any count of
     * one or more switches.
     */
    public void setBigClassThreshold(int bigClassThreshold) {
        this.bigClassThreshold = bigClassThreshold;
    }

    /**
     * Each key is a prefix ending in "#". Attribute keys carry a user id after the "#" (e.g.
     * "handUp#42"), and message texts carry their payload after it (e.g. "timing#90"). "answer#"
     * does not match "answers#…" texts, because the character after "answer" there is "s", not
     * "#".
     */
    public static final String MESSAGE_KEY_CHAT_FORBID = "chatforbid#";
    public static final String MESSAGE_KEY_HANDUP = "handUp#";
    public static final String MESSAGE_KEY_VIDEO = "mutVideo#";
    public static final String MESSAGE_KEY_AUDIO = "mutAudio#";
    public static final String MESSAGE_KEY_WHITEBOARD = "graffiti#";
    public static final String MESSAGE_KEY_NAME = "name#";
    public static final String MESSAGE_KEY_CHAT = "chat#";
    public static final String MESSAGE_KEY_TIMING = "timing#";
    public static final String MESSAGE_KEY_CALL_THE_ROLE = "callTheRole#";
    public static final String MESSAGE_KEY_QUESTION = "question#";
    public static final String MESSAGE_KEY_ANSWER = "answer#";
    public static final String MESSAGE_KEY_ANSWERS = "answers#";
    public static final String MESSAGE_KEY_START_COURSE = "startCourse#";

    /**
     * Values stored in a hand-up attribute; only HANDUP_PLATFORM also puts the user into the
     * platforms set.
     */
    public static final int HANDUP_NO = 0;
    public static final int HANDUP_YES = 1;
    public static final int HANDUP_PLATFORM = 2;

    /**
     * joined becomes true only after the channel join, the attribute fetch and their main-thread
     * processing have all finished. kick is raised when the connection callback reports reason 8.
     */
    private MutableLiveData<Boolean> joined = new MutableLiveData<>();
    private MutableLiveData<Boolean> kick = new MutableLiveData<>();

    /**
     * Holds the user ids whose hand-up value equals HANDUP_PLATFORM; it is rebuilt together with
     * handups on every attribute update.
     */
    private MutableLiveData<Set<String>> platforms = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<String> connectMessage = new MutableLiveData<>();

    /**
     * The set and maps below are filled by the constructor and replaced or mutated later, so code
     * that calls getValue on them does not meet null. They are keyed by user id as taken from the
     * attribute key.
     */
    private MutableLiveData<Set<String>> members = new MutableLiveData<>();
    private MutableLiveData<Map<String, Integer>> handups = new MutableLiveData<>();
    private MutableLiveData<Map<String, Boolean>> videos = new MutableLiveData<>();
    private MutableLiveData<Map<String, Boolean>> audios = new MutableLiveData<>();
    private MutableLiveData<Map<String, String>> names = new MutableLiveData<>();
    private MutableLiveData<Map<String, Boolean>> whiteboards = new MutableLiveData<>();

    /**
     * The chat list is appended in place and re-set so observers fire. newChatMessage turns true
     * only for chat lines whose sender is not this client's uid.
     */
    private MutableLiveData<List<NetlessChatMessageAdapter.Message>> chats = new MutableLiveData<>();
    private MutableLiveData<Boolean> chatForbid = new MutableLiveData<>();
    private MutableLiveData<Boolean> newChatMessage = new MutableLiveData<>();

    /**
     * Course status as the raw value of the startCourse attribute; it falls back to "1" when that
     * attribute is absent.
     */
    private MutableLiveData<String> status = new MutableLiveData<>();
    /**
     * These four stay null until the first matching message arrives, so observers must allow for a
     * null initial value.
     */
    private MutableLiveData<Integer> timingTime = new MutableLiveData<>();
    private MutableLiveData<String> callTheRoleData = new MutableLiveData<>();
    private MutableLiveData<Integer> answerCount = new MutableLiveData<>();
    private MutableLiveData<String> studentAnswer = new MutableLiveData<>();
    private MutableLiveData<String> answers = new MutableLiveData<>();

    /**
     * The client is null until start succeeds and is reset to null on login or join failure, which
     * lets a later start call try again.
     */
    private RtmClient rtmClient;
    private RtmChannel rtmChannel;
    /**
     * Set only after login succeeds; its decimal text is used as this client's sender id, so the
     * echo of its own sent messages can be recognised.
     */
    private int uid;

    private RtmClientListener rtmClientListener = new RtmClientListener() {
        @Override
        public void onConnectionStateChanged(int i, int i1) {
            // RTM callbacks may arrive off the UI thread. Emitting a dummy item observed on the
            // main thread moves the LiveData writes there, because setValue must run on the main
            // thread.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // The states and reason are passed through as plain integers: 1 and 5
                            // post the disconnected text, 2 and 4 post the connecting text, 3
                            // clears the text, and other values change nothing.
                            switch (i) {
                                case 1:
                                case 5:
                                    connectMessage.setValue(getApplication().getString(R.string.agora_rtm_disconnected));
                                    // Only reason 8 together with state 1 or 5 marks a kick; the
                                    // flag is never reset here.
                                    if (i1 == 8) {
                                        kick.setValue(true);
                                    }
                                    break;
                                case 2:
                                case 4:
                                    connectMessage.setValue(getApplication().getString(R.string.agora_rtm_connecting));
                                    break;
                                case 3:
                                    connectMessage.setValue("");
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
            // Peer messages with no text or no sender are dropped; dowithMessage does its own
            // main-thread hop.
            if (rtmMessage == null || rtmMessage.getText() == null || StringUtil.isEmpty(peerId)) {
                return;
            }

            String message = rtmMessage.getText();

            dowithMessage(message, peerId);
        }

        @Override
        public void onTokenExpired() {
        }
    };


    private RtmChannelListener rtmChannelListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(int i) {
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // The switch to big-class mode happens once and is never undone. From
                            // then on member join and leave events are ignored, and the member set
                            // is refreshed by getChannelMembers, right away and then on the
                            // 30-second timer.
                            if(!realBigClass){
                                if(i > bigClassThreshold){
                                    realBigClass = true;
                                    getChannelMembers();
                                }
                            }
                        }
                    });
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Each update is handed over as the channel's full attribute list and
                            // replaces every attribute-backed map wholesale.
                            dowithChannelAttributes(list);
                        }
                    });
        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
            // Channel messages need a sender id, because dowithMessage compares it with this
            // client's uid to decide whether to flag a new chat.
            if (rtmMessage == null || rtmMessage.getText() == null || rtmChannelMember == null || rtmChannelMember.getUserId() == null) {
                return;
            }

            String message = rtmMessage.getText();
            String senderId = rtmChannelMember.getUserId();

            dowithMessage(message, senderId);
        }

        @Override
        public void onMemberJoined(RtmChannelMember rtmChannelMember) {
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // In big-class mode individual join and leave events are skipped, to
                            // avoid a LiveData update per member. The periodic full fetch is used
                            // instead.
                            if(realBigClass){
                                return;
                            }
                            // The existing set is mutated and then set again; setValue with the
                            // same instance still notifies observers.
                            Set<String> value = members.getValue();
                            value.add(rtmChannelMember.getUserId());
                            members.setValue(value);
                        }
                    });
        }

        @Override
        public void onMemberLeft(RtmChannelMember rtmChannelMember) {
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            if(realBigClass){
                                return;
                            }
                            Set<String> value = members.getValue();
                            value.remove(rtmChannelMember.getUserId());
                            members.setValue(value);
                        }
                    });
        }
    };

    /**
     * This is the 30-second member-refresh timer, which stays alive for the ViewModel's lifetime
     * and is disposed in onCleared.
     */
    private Disposable disposableTime;

    public VMNetlessMessage(Application application) {
        super(application);

        joined.setValue(false);
        kick.setValue(false);

        errorMessage.setValue("");
        connectMessage.setValue("");

        // Empty containers are installed here so that later mutation in onMemberJoined,
        // getChannelMembers, dowithMessage and clearChannelAttributes can call getValue without a
        // null check.
        members.setValue(new HashSet<String>());
        handups.setValue(new HashMap<String, Integer>());
        platforms.setValue(new HashSet<String>());
        videos.setValue(new HashMap<String, Boolean>());
        audios.setValue(new HashMap<String, Boolean>());
        names.setValue(new HashMap<String, String>());
        whiteboards.setValue(new HashMap<String, Boolean>());

        chats.setValue(new ArrayList<NetlessChatMessageAdapter.Message>());
        chatForbid.setValue(false);
        newChatMessage.setValue(false);

        // The default course status matches the fallback used in dowithChannelAttributes when no
        // startCourse attribute exists.
        status.setValue("1");
        // The first tick fires after 0 ms and the next ones every 30000 ms. Ticks run on the main
        // thread.
        disposableTime = Observable.interval(0, 30 * 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Before big-class mode the tick does nothing, so getChannelMembers is
                        // only reached once realBigClass is true.
                        if(realBigClass){
                            getChannelMembers();
                        }
                    }
                });
    }

    public MutableLiveData<Boolean> getJoined() {
        return joined;
    }

    public MutableLiveData<Boolean> getKick() {
        return kick;
    }

    public MutableLiveData<Set<String>> getPlatforms() {
        return platforms;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<String> getConnectMessage() {
        return connectMessage;
    }

    public MutableLiveData<Set<String>> getMembers() {
        return members;
    }

    public MutableLiveData<Map<String, Integer>> getHandups() {
        return handups;
    }

    public MutableLiveData<Map<String, Boolean>> getVideos() {
        return videos;
    }

    public MutableLiveData<Map<String, Boolean>> getAudios() {
        return audios;
    }

    public MutableLiveData<Map<String, String>> getNames() {
        return names;
    }

    public MutableLiveData<Map<String, Boolean>> getWhiteboards() {
        return whiteboards;
    }

    public MutableLiveData<List<NetlessChatMessageAdapter.Message>> getChats() {
        return chats;
    }

    public MutableLiveData<Boolean> getChatForbid() {
        return chatForbid;
    }

    public MutableLiveData<Boolean> getNewChatMessage() {
        return newChatMessage;
    }

    public MutableLiveData<String> getStatus() {
        return status;
    }

    /**
     * The course counts as running only when the status is exactly the string "2"; the default
     * "1", null or any other value gives false.
     */
    public boolean isCourseDoing() {
        return "2".equals(status.getValue());
    }

    public MutableLiveData<Integer> getTimingTime() {
        return timingTime;
    }

    public MutableLiveData<String> getCallTheRoleData() {
        return callTheRoleData;
    }

    public MutableLiveData<Integer> getAnswerCount() {
        return answerCount;
    }

    public MutableLiveData<String> getStudentAnswer() {
        return studentAnswer;
    }

    public MutableLiveData<String> getAnswers() {
        return answers;
    }

    /**
     * A second call while a client exists returns at once. On success the flow continues to
     * joinChannel, and any failure ends in errorMessage rather than an exception.
     */
    public void start(String appId, final String channelName, final int uid) {
        if (rtmClient != null) {
            return;
        }

        try {
            rtmClient = RtmClient.createInstance(getApplication(), appId, rtmClientListener);
        } catch (Exception e) {
            errorMessage.setValue(getApplication().getString(R.string.agora_rtm_init_error));
            return;
        }

        // Login uses a null token and the uid as text, e.g. 42 becomes "42". The same text later
        // marks this client's own messages.
        rtmClient.login(null, "" + uid, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                // uid is stored only once login has succeeded, so before that the
                                // self-echo check compares against 0.
                                VMNetlessMessage.this.uid = uid;
                                joinChannel(channelName);
                            }
                        });
            }

            @Override
            public void onFailure(final ErrorInfo errorInfo) {
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                // Clearing the client lets the guard at the top of start accept a
                                // retry.
                                rtmClient = null;
                                errorMessage.setValue(errorInfo.getErrorDescription());
                            }
                        });
            }
        });
    }

    /**
     * It runs on the main thread from the login success path. A channel-creation failure tears
     * down the client so start can be retried.
     */
    private void joinChannel(final String channelName) {
        try {
            rtmChannel = rtmClient.createChannel(channelName, rtmChannelListener);
        } catch (RuntimeException e) {
            rtmClient.logout(null);
            rtmClient.release();
            rtmClient = null;
            errorMessage.setValue(getApplication().getString(R.string.agora_rtm_init_error));
            return;
        }

        // After joining, the current attributes are fetched at once, because onAttributesUpdated
        // only reports later changes.
        rtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                rtmClient.getChannelAttributes(channelName, new ResultCallback<List<RtmChannelAttribute>>() {
                    @Override
                    public void onSuccess(final List<RtmChannelAttribute> channelAttributes) {
                        Observable.just(1)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        // Attributes are applied and the member fetch is started
                                        // before joined becomes true, so observers of joined
                                        // already see filled attribute maps. The member set may
                                        // still arrive afterwards, because getMembers is
                                        // asynchronous.
                                        dowithChannelAttributes(channelAttributes);
                                        getChannelMembers();
                                        joined.setValue(true);
                                    }
                                });
                    }

                    @Override
                    public void onFailure(final ErrorInfo errorInfo) {
                        joinFailed(errorInfo);
                    }
                });
            }

            @Override
            public void onFailure(final ErrorInfo errorInfo) {
                joinFailed(errorInfo);
            }
        });
    }

    /**
     * On the main thread, logs out and releases the client and posts the error.
     */
    private void joinFailed(final ErrorInfo errorInfo) {
        // It serves both the join failure and the attribute-fetch failure. It also clears
        // rtmChannel, so the channel methods must not be called after an error.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        rtmClient.logout(null);
                        rtmClient.release();
                        rtmClient = null;
                        rtmChannel = null;
                        errorMessage.setValue(errorInfo.getErrorDescription());
                    }
                });
    }

    /**
     * It needs a joined rtmChannel. The fetched ids are merged into the existing set and nobody is
     * removed from it; failures are ignored.
     */
    public void getChannelMembers() {
        rtmChannel.getMembers(new ResultCallback<List<RtmChannelMember>>() {
            @Override
            public void onSuccess(final List<RtmChannelMember> rtmChannelMembers) {
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                Set<String> value = members.getValue();
                                for (RtmChannelMember member : rtmChannelMembers) {
                                    value.add(member.getUserId());
                                }
                                members.setValue(value);
                            }
                        });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
    }

    /**
     * The true option asks the RTM service to notify channel members, which reaches them through
     * onAttributesUpdated. Success and failure are both ignored, so local maps change only when
     * that update arrives.
     */
    public void addOrUpdateChannelAttributes(String channelName, List<RtmChannelAttribute> attributes) {
        rtmClient.addOrUpdateChannelAttributes(channelName, attributes,
                new ChannelAttributeOptions(true), new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {

                    }
                });
    }

    /**
     * Delete keys are rebuilt from the user ids currently held in the four maps. For example,
     * handups {"12"=1} and videos {"12"=true} give "handUp#12" and "mutVideo#12". Name, chat-ban
     * and startCourse keys are left in place.
     */
    public void clearChannelAttributes(String channelName) {
        List<String> attributes = new ArrayList<>();
        Iterator<String> itHandUps = handups.getValue().keySet().iterator();
        while (itHandUps.hasNext()) {
            attributes.add(VMNetlessMessage.MESSAGE_KEY_HANDUP +
                    itHandUps.next());
        }
        Iterator<String> itVideos = videos.getValue().keySet().iterator();
        while (itVideos.hasNext()) {
            attributes.add(VMNetlessMessage.MESSAGE_KEY_VIDEO +
                    itVideos.next());
        }
        Iterator<String> itAudios = audios.getValue().keySet().iterator();
        while (itAudios.hasNext()) {
            attributes.add(VMNetlessMessage.MESSAGE_KEY_AUDIO +
                    itAudios.next());
        }
        Iterator<String> itWhiteboards = whiteboards.getValue().keySet().iterator();
        while (itWhiteboards.hasNext()) {
            attributes.add(VMNetlessMessage.MESSAGE_KEY_WHITEBOARD +
                    itWhiteboards.next());
        }

        rtmClient.deleteChannelAttributesByKeys(channelName, attributes,
                new ChannelAttributeOptions(true), new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        Observable.just(1)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        // The maps are cleared in place without setValue, so
                                        // observers are not notified by this step itself.
                                        handups.getValue().clear();
                                        videos.getValue().clear();
                                        audios.getValue().clear();
                                        whiteboards.getValue().clear();
                                    }
                                });
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                    }
                });
    }

    /**
     * It needs rtmClient and rtmChannel from a completed start. On success the text is also run
     * through dowithMessage with this client's uid as sender, so a sent chat line shows locally
     * without setting newChatMessage. resultCallback is invoked on the main thread.
     */
    public void sendChannelMessage(final String msg, final ResultCallback<Void> resultCallback) {
        final RtmMessage rtmMessage = rtmClient.createMessage();
        rtmMessage.setText(msg);

        rtmChannel.sendMessage(rtmMessage, new ResultCallback<Void>() {
            @Override
            public void onSuccess(final Void aVoid) {
                // This runs on the SDK thread; dowithMessage switches to the main thread by
                // itself.
                dowithMessage(msg, "" + uid);

                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                if (resultCallback != null) {
                                    resultCallback.onSuccess(aVoid);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(final ErrorInfo errorInfo) {
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                if (resultCallback != null) {
                                    resultCallback.onFailure(errorInfo);
                                }
                            }
                        });

            }
        });
    }

    /**
     * Same flow as sendChannelMessage, but addressed to one peer id; the local copy is processed
     * with this client's uid as sender.
     */
    public void sendMessageToPeer(final String peerId, final String msg, final ResultCallback<Void> resultCallback) {
        final RtmMessage rtmMessage = rtmClient.createMessage();
        rtmMessage.setText(msg);

        rtmClient.sendMessageToPeer(peerId, rtmMessage, new ResultCallback<Void>() {
            @Override
            public void onSuccess(final Void aVoid) {
                dowithMessage(msg, "" + uid);

                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                if (resultCallback != null) {
                                    resultCallback.onSuccess(aVoid);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(final ErrorInfo errorInfo) {
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                if (resultCallback != null) {
                                    resultCallback.onFailure(errorInfo);
                                }
                            }
                        });
            }
        });
    }

    /**
     * It builds new collections from the full attribute list and then swaps them in, so a key
     * missing from the list drops that user's entry. Chat ban falls back to false and status to
     * "1" when their keys are absent.
     */
    private void dowithChannelAttributes(List<RtmChannelAttribute> attributes) {
        Map<String, Integer> newHandups = new HashMap<>();
        Set<String> newPlatforms = new HashSet<>();
        Map<String, Boolean> newVideos = new HashMap<>();
        Map<String, Boolean> newAudios = new HashMap<>();
        Map<String, Boolean> newWhiteboards = new HashMap<>();
        Map<String, String> newNames = new HashMap<>();
        boolean newChatForbid = false;
        String newStatus = "1";

        // The user id is everything after the first "#": "handUp#42" gives "42". A key matching
        // none of the prefixes is skipped.
        for (RtmChannelAttribute attribute : attributes) {
            String key = attribute.getKey();
            if (key.startsWith(VMNetlessMessage.MESSAGE_KEY_HANDUP)) {
                String name = key.substring(key.indexOf("#") + 1);//字符串不做 URLDecoder.decode 处理
                int status;
                try {
                    // A hand-up value that is not an integer skips that attribute entirely,
                    // leaving the user out of both handups and platforms.
                    status = Integer.parseInt(attribute.getValue());
                } catch (NumberFormatException e) {
                    continue;
                }
                newHandups.put(name, status);
                if (status == HANDUP_PLATFORM) {
                    newPlatforms.add(name);
                }
            } else if (key.startsWith(VMNetlessMessage.MESSAGE_KEY_VIDEO)) {
                // Only the exact string "1" counts as on; "0", "true", an empty string or any
                // other value becomes false.
                newVideos.put(key.substring(key.indexOf("#") + 1), "1".equals(attribute.getValue()));
            } else if (key.startsWith(VMNetlessMessage.MESSAGE_KEY_AUDIO)) {
                newAudios.put(key.substring(key.indexOf("#") + 1), "1".equals(attribute.getValue()));
            } else if (key.startsWith(VMNetlessMessage.MESSAGE_KEY_WHITEBOARD)) {
                newWhiteboards.put(key.substring(key.indexOf("#") + 1), "1".equals(attribute.getValue()));
            } else if (key.startsWith(VMNetlessMessage.MESSAGE_KEY_NAME)) {
                newNames.put(key.substring(key.indexOf("#") + 1), attribute.getValue());
            } else if (key.startsWith(VMNetlessMessage.MESSAGE_KEY_CHAT_FORBID)) {
                // Chat is banned only when the value parses to exactly 1; a value that does not
                // parse clears the ban.
                try {
                    newChatForbid = Integer.parseInt(attribute.getValue()) == 1;
                } catch (NumberFormatException e) {
                    newChatForbid = false;
                }
            } else if (key.startsWith(VMNetlessMessage.MESSAGE_KEY_START_COURSE)) {
                newStatus = attribute.getValue();
            }
        }

        // These maps are set on every update even when their content is unchanged, so their
        // observers fire each time.
        handups.setValue(newHandups);
        // Names go before platforms: a new platform row reads its user's name when it is built.
        names.setValue(newNames);
        platforms.setValue(newPlatforms);
        videos.setValue(newVideos);
        audios.setValue(newAudios);
        whiteboards.setValue(newWhiteboards);

        // Chat ban and status are set only when they differ from the current value, so their
        // observers fire just on a real change.
        if (chatForbid.getValue() == null || !(chatForbid.getValue() == newChatForbid)) {
            chatForbid.setValue(newChatForbid);
        }

        if (status.getValue() == null || !status.getValue().equals(newStatus)) {
            status.setValue(newStatus);
        }
    }

    /**
     * It is called from SDK threads and from send callbacks; each branch parses on the calling
     * thread and writes LiveData on the main thread. The first matching prefix wins, and a text
     * with an unknown prefix is ignored.
     */
    private void dowithMessage(final String message, final String senderId) {
        if (message.startsWith(VMNetlessMessage.MESSAGE_KEY_CHAT)) {
            // A chat text has the form prefix, then name, then message. "chat#Ann%20B#hi" gives
            // the content "Ann%20B#hi", split at its first "#".
            String content = message.substring(message.indexOf("#") + 1);
            int separator = content.indexOf("#");
            if (separator < 0) {
                return;
            }
            try {
                // Only the name is URL-decoded ("Ann%20B" becomes "Ann B"). The message part is
                // kept raw and may itself contain "#".
                final String name = URLDecoder.decode(content.substring(0, separator), "utf-8");
                final String msg = content.substring(separator + 1);

                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                final List<NetlessChatMessageAdapter.Message> list = chats.getValue();
                                list.add(new NetlessChatMessageAdapter.Message(name, msg));

                                // Texts echoed from this client's own sends carry its uid, so they
                                // do not raise the new-message flag.
                                if (!senderId.equals("" + uid)) {
                                    newChatMessage.setValue(true);
                                }

                                // The same list instance is re-set to notify observers after the
                                // append.
                                chats.setValue(list);
                            }
                        });
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // A name with a malformed escape is dropped here, and no chat line is added.
                e.printStackTrace();
            }
        } else if (message.startsWith(VMNetlessMessage.MESSAGE_KEY_TIMING)) {
            // "timing#90" gives 90. A non-numeric payload is ignored and timingTime keeps its
            // previous value.
            final int time;
            try {
                time = Integer.parseInt(message.substring(message.indexOf("#") + 1));
            } catch (NumberFormatException e) {
                return;
            }

            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            timingTime.setValue(time);
                        }
                    });
        } else if (message.startsWith(VMNetlessMessage.MESSAGE_KEY_CALL_THE_ROLE)) {
            // The payload after the first "#" is published as-is, with no decoding.
            final String callTheRole = message.substring(message.indexOf("#") + 1);

            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            callTheRoleData.setValue(callTheRole);
                        }
                    });
        } else if (message.startsWith(VMNetlessMessage.MESSAGE_KEY_QUESTION)) {
            // "question#4" gives an answerCount of 4; a payload that does not parse is ignored.
            final int count;
            try {
                count = Integer.parseInt(message.substring(message.indexOf("#") + 1));
            } catch (NumberFormatException e) {
                return;
            }

            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            answerCount.setValue(count);
                        }
                    });
        } else if (message.startsWith(VMNetlessMessage.MESSAGE_KEY_ANSWER)) {
            // The payload is passed through raw; this branch is reached only by texts that start
            // with "answer#" exactly.
            final String answerString = message.substring(message.indexOf("#") + 1);

            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            studentAnswer.setValue(answerString);
                        }
                    });
        } else if (message.startsWith(VMNetlessMessage.MESSAGE_KEY_ANSWERS)) {
            // The aggregated answers payload is published as raw text, in the same way as the
            // single answer.
            final String answersString = message.substring(message.indexOf("#") + 1);

            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            answers.setValue(answersString);
                        }
                    });
        }
    }

    /**
     * Runs when the ViewModel is discarded. The timer is stopped first so no tick reaches
     * getChannelMembers during teardown.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        if (disposableTime != null) {
            disposableTime.dispose();
        }

        // The channel is left and released before the client logs out, because the channel was
        // created from that client.
        if (rtmChannel != null) {
            rtmChannel.leave(null);
            rtmChannel.release();
        }
        if (rtmClient != null) {
            rtmClient.logout(null);
            rtmClient.release();
        }
    }
}
