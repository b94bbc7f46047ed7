package com.zenterio.kxb.event;

/** Posted after a type-4 comment was sent. */
public class CommentType4PublishedEvent {
}
