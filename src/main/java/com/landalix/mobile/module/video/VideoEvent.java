package com.landalix.mobile.module.video;

/**
 * Posted on the event bus when the recommended videos' reader follows or unfollows an author.
 */
public class VideoEvent {
}
