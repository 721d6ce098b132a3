package com.melrevex.fxvip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The report of a submitted test: the time taken and the answer detail (rate, right/total, the
 * knowledge points and each question with the user's answer and its result). A question of the
 * report is the test's own question (StepTestBean), so the analysis pages show it as the test did.
 */
public class ReportBean implements Serializable {
    private String time;
    private AnswerDetailBean answer_detail;

    public String getTime() {
        return time;
    }

    public AnswerDetailBean getAnswer_detail() {
        return answer_detail;
    }

    public static class AnswerDetailBean implements Serializable {
        private String rate;
        private int right;
        private int total;
        private List<ChapterDBean> chapterD;
        private List<QuestionsBean> questions;

        public String getRate() {
            return rate;
        }

        public int getRight() {
            return right;
        }

        public int getTotal() {
            return total;
        }

        public List<ChapterDBean> getChapterD() {
            return chapterD;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        /**
         * A knowledge point of the test and how well it was mastered.
         */
        public static class ChapterDBean implements Serializable {
            private String name;
            private String num;

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }
        }

        public static class QuestionsBean implements Serializable {
            private QuestionBean question;
            private MyAnswerBean my_answer;
            private int result;
            private ClassificationBean classification;

            public QuestionBean getQuestion() {
                return question;
            }

            public MyAnswerBean getMy_answer() {
                return my_answer;
            }

            public int getResult() {
                return result;
            }

            public ClassificationBean getClassification() {
                return classification;
            }

            public static class QuestionBean extends StepTestBean.QuestionsBean.QuestionBean {
            }

            public static class MyAnswerBean implements Serializable {
                private List<Integer> answer;

                public List<Integer> getAnswer() {
                    return answer;
                }
            }

            public static class ClassificationBean implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
