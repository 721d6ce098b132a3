/*
 * Holds one word together with its definitions and pronunciations in plain mutable fields. The
 * outer bean owns two lists of nested value types. DefinitionsDTO pairs a pos string with a cn
 * string, and PronunciationDTO carries audio, symbol and type strings. No method here derives or
 * checks any value.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class KeyWordBean {

    /**
     * Null until setDefinitions is called. The getter returns the stored list itself, so changes
     * made through it show up in this bean.
     */
    private List<DefinitionsDTO> definitions;
    private List<PronunciationDTO> pronunciation;
    private String word;

    public List<DefinitionsDTO> getDefinitions() {
        return definitions;
    }

    public List<PronunciationDTO> getPronunciation() {
        return pronunciation;
    }

    public String getWord() {
        return word;
    }

    public void setDefinitions(List<DefinitionsDTO> definitions) {
        this.definitions = definitions;
    }

    public void setPronunciation(List<PronunciationDTO> pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public static class DefinitionsDTO {

        private String cn;
        private String pos;

        public String getCn() {
            return cn;
        }

        public String getPos() {
            return pos;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }
    }

    /**
     * One pronunciation entry. The bean keeps these in a list, so a word can carry several entries
     * or none.
     */
    public static class PronunciationDTO {

        private String audio;
        private String symbol;
        private String type;

        public String getAudio() {
            return audio;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getType() {
            return type;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
