package com.melrevex.fxvip.bean;

/**
 * An English sentence split into words. Words are ordered by their position in the sentence, so a
 * set of chosen words reads in sentence order.
 */
public class EngSentenceBean {

    public static class WordsDTO implements Comparable<WordsDTO> {
        private int position;
        private String word;

        public int getPosition() {
            return position;
        }

        public String getWord() {
            return word;
        }

        @Override
        public int compareTo(WordsDTO other) {
            return Integer.compare(position, other.position);
        }
    }
}
