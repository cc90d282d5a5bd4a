/*
 * Pairs a page image URL with the name ItemsAdapter uses to cache it.
 */
package com.veltetro.answer.grade7.khmer.chapter;

public class SubjectData {
    String Image;
    String SubjectName;

    public SubjectData(String Image, String title) {
        this.Image = Image;
        this.SubjectName =title;
    }
}
