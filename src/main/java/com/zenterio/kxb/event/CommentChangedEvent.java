package com.zenterio.kxb.event;

/** Asks the comment list to reload. */
public class CommentChangedEvent {
}
