/*
 * Bean for the certification record, read from the server and filled by the certification screen.
 * Three pairs of accessors each share one field: the education background name with degree, the
 * enrol date with startTime and the educational system name with education. A write through either
 * name therefore changes what both getters return. The two id fields are set here but have no
 * getters.
 */
package com.calravo.www.calravo.entity.user;

/**
 * Real-name and school certification of the user. status: 1 identity not yet checked, 2 identity
 * passed and school pending, 3 both passed.
 * The certification screen fills the school fields under its own names: the education
 * background is the degree, the enrol date the start time and the educational system the
 * education, the values degreeInfo sends and the screen shows again from the loaded record.
 */
public class Certification {

    private String name;
    private String idcardNo;
    private String cityId;
    private String cityName;
    private String schoolId;
    private String schoolName;
    private String degree;
    private String startTime;
    private String education;
    private String gradTime;
    /**
     * An int, so a record parsed without status reads 0, which is none of the values 1 to 3.
     */
    private int status;
    private String eduBackgroundId;
    private String eductionalSystemId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getGradTime() {
        return gradTime;
    }

    public void setGradTime(String gradTime) {
        this.gradTime = gradTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setEduBackgroundId(String eduBackgroundId) {
        this.eduBackgroundId = eduBackgroundId;
    }

    /**
     * Example: after setDegree with "A" this returns "A", and after setEduBackgroundName with "B",
     * getDegree returns "B".
     */
    public String getEduBackgroundName() {
        return degree;
    }

    public void setEduBackgroundName(String eduBackgroundName) {
        this.degree = eduBackgroundName;
    }

    /**
     * Reads startTime; setEnrolDate and setStartTime overwrite each other.
     */
    public String getEnrolDate() {
        return startTime;
    }

    public void setEnrolDate(String enrolDate) {
        this.startTime = enrolDate;
    }

    public void setEductionalSystemId(String eductionalSystemId) {
        this.eductionalSystemId = eductionalSystemId;
    }

    /**
     * Reads education; setEductionalSystemName and setEducation overwrite each other.
     */
    public String getEductionalSystemName() {
        return education;
    }

    public void setEductionalSystemName(String eductionalSystemName) {
        this.education = eductionalSystemName;
    }
}
