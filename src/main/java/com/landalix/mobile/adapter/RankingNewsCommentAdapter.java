/*
 * Declares an empty class with no members, state or behavior.
 */
package com.landalix.mobile.adapter;

public class RankingNewsCommentAdapter {
}
