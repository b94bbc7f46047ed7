package com.zenterio.kxb.event;

/** Asks match screens to reload their comments. */
public class CommentRefreshEvent extends CommentChangedEvent {
}
