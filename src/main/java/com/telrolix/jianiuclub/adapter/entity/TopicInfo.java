/*
 * Data for one topic: a numeric id and its topic text.
 */
package com.telrolix.jianiuclub.adapter.entity;

public class TopicInfo {
    public int id;
    public String topic;
}
