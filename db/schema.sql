-- Schema of the learner data (database jalrolor) for eu.jalrolor.db's Hibernate mappings.
-- Times keep milliseconds, since rows stored within one second may differ only in them.
CREATE DATABASE IF NOT EXISTS jalrolor;
USE jalrolor;

CREATE TABLE IF NOT EXISTS conceptcontainer (
  Iri VARCHAR(255) NOT NULL PRIMARY KEY,
  CourseId VARCHAR(10) NOT NULL,
  Title VARCHAR(255),
  Description TEXT
);

CREATE TABLE IF NOT EXISTS knowledgeobject (
  Iri VARCHAR(255) NOT NULL PRIMARY KEY,
  CourseId VARCHAR(10) NOT NULL,
  LmsId VARCHAR(255) NOT NULL,
  Title VARCHAR(255),
  Description TEXT
);

CREATE TABLE IF NOT EXISTS microlearningpathway (
  Iri VARCHAR(255) NOT NULL PRIMARY KEY,
  CourseId VARCHAR(10) NOT NULL,
  Title VARCHAR(255),
  Description TEXT
);

CREATE TABLE IF NOT EXISTS macrolearningpathway (
  Iri VARCHAR(255) NOT NULL PRIMARY KEY,
  CourseId VARCHAR(10) NOT NULL,
  Title VARCHAR(255),
  Description TEXT
);

CREATE TABLE IF NOT EXISTS conceptcontainerscore (
  Learner_Id VARCHAR(50) NOT NULL,
  ConceptContainer_Iri VARCHAR(255) NOT NULL,
  CourseId VARCHAR(10) NOT NULL,
  Time DATETIME(3) NOT NULL,
  Completed TINYINT(1) NOT NULL,
  PRIMARY KEY (Learner_Id, ConceptContainer_Iri, CourseId, Time)
);

CREATE TABLE IF NOT EXISTS knowledgeobjectscore (
  Time DATETIME(3) NOT NULL,
  Learner_Id VARCHAR(50) NOT NULL,
  courseId VARCHAR(10) NOT NULL,
  KnowledgeObject_Iri VARCHAR(255) NOT NULL,
  Accessed TINYINT(1) NOT NULL,
  SeenPercentage INT,
  TextualCompletion INT,
  Grade INT,
  PRIMARY KEY (Time, Learner_Id, courseId, KnowledgeObject_Iri)
);

CREATE TABLE IF NOT EXISTS learner (
  Id VARCHAR(50) NOT NULL PRIMARY KEY,
  Name VARCHAR(255),
  Gender VARCHAR(45),
  Age INT,
  Culture VARCHAR(45),
  Blindness TINYINT(1),
  Muteness TINYINT(1),
  Deafness TINYINT(1),
  Languages VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS learnerpreference (
  Learner_Id VARCHAR(50) NOT NULL,
  CourseId VARCHAR(10) NOT NULL,
  EqfLevel INT,
  DifficultyLevel INT,
  PRIMARY KEY (Learner_Id, CourseId)
);

CREATE TABLE IF NOT EXISTS session (
  Learner_id VARCHAR(50) NOT NULL,
  LoginTime DATETIME(3) NOT NULL,
  CourseId VARCHAR(10) NOT NULL,
  LogoutTime DATETIME(3),
  DeviceType VARCHAR(255),
  DeviceDpi VARCHAR(255),
  DeviceVerticalResolution INT,
  DeviceHorizontalResolution INT,
  DeviceTime DATETIME(3),
  InteractionWillingness VARCHAR(255),
  LearningAttitude VARCHAR(255),
  PRIMARY KEY (Learner_id, LoginTime, CourseId)
);

CREATE TABLE IF NOT EXISTS timedependentsessiondata (
  Session_Learner_id VARCHAR(50) NOT NULL,
  Session_LoginTime DATETIME(3) NOT NULL,
  Session_CourseId VARCHAR(10) NOT NULL,
  UpdateTime DATETIME(3) NOT NULL,
  ConnectionType VARCHAR(45),
  ConnectionStability INT,
  NoiseLevel INT,
  BatteryLevel INT,
  PRIMARY KEY (Session_Learner_id, Session_LoginTime, Session_CourseId, UpdateTime)
);

CREATE TABLE IF NOT EXISTS learningstep (
  Session_Learner_id VARCHAR(50) NOT NULL,
  Session_LoginTime DATETIME(3) NOT NULL,
  Session_CourseId VARCHAR(10) NOT NULL,
  StartTime DATETIME(3) NOT NULL,
  StopTime DATETIME(3),
  LearningPathwayEval TINYINT(1) NOT NULL,
  KnowledgeObject_Iri VARCHAR(255) NOT NULL,
  ConceptContainer_Iri VARCHAR(255) NOT NULL,
  PRIMARY KEY (Session_Learner_id, Session_LoginTime, Session_CourseId, StartTime)
);

CREATE TABLE IF NOT EXISTS learningrecommendation (
  LearningStep_Session_Learner_id VARCHAR(50) NOT NULL,
  LearningStep_Session_LoginTime DATETIME(3) NOT NULL,
  LearningStep_Session_CourseId VARCHAR(10) NOT NULL,
  LearningStep_StartTime DATETIME(3) NOT NULL,
  KnowledgeObject_Iri VARCHAR(255) NOT NULL,
  RecommendationValue DOUBLE NOT NULL,
  PRIMARY KEY (LearningStep_Session_Learner_id, LearningStep_Session_LoginTime, LearningStep_Session_CourseId,
               LearningStep_StartTime, KnowledgeObject_Iri)
);

CREATE TABLE IF NOT EXISTS lmsparameter (
  UpdateTime DATETIME(3) NOT NULL PRIMARY KEY,
  Id VARCHAR(255),
  Name VARCHAR(255),
  Type VARCHAR(255),
  MediaLevel VARCHAR(45),
  LoreLevel INT,
  UseLevel INT,
  ComStyle INT,
  NameFormality INT
);

-- The pathway IRI is null where restartMacroLpSelection cleared a learner's selection.
CREATE TABLE IF NOT EXISTS macrolearningpathwayselection (
  MacroLearningPathway_Iri VARCHAR(255),
  Learner_Id VARCHAR(50) NOT NULL,
  CourseId VARCHAR(10) NOT NULL,
  SelectionTime DATETIME(3) NOT NULL,
  PRIMARY KEY (Learner_Id, CourseId, SelectionTime)
);

CREATE TABLE IF NOT EXISTS microlearningpathwayselection (
  MicroLearningPathway_Iri VARCHAR(255),
  Learner_Id VARCHAR(50) NOT NULL,
  CourseId VARCHAR(10) NOT NULL,
  SelectionTime DATETIME(3) NOT NULL,
  PRIMARY KEY (Learner_Id, CourseId, SelectionTime)
);
