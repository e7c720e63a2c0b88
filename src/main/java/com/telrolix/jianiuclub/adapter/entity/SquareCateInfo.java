/*
 * Data for one square category: an id readable only through getId, a name and an image address.
 */
package com.telrolix.jianiuclub.adapter.entity;

public class SquareCateInfo {
    private int id;
    public String name;
    public String img;

    public int getId() {
        return id;
    }
}
