// Stand-in written for this project, replacing part of the Pangle ad SDK (com.bytedance.sdk.openadsdk); see the class comment.
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in written for this project, replacing PersonalizationPrompt of the Pangle ad SDK (com.bytedance.sdk.openadsdk):
 * the note on ad personalisation shown with the dislike reasons. It carries nothing here.
 */
public class PersonalizationPrompt {
}
