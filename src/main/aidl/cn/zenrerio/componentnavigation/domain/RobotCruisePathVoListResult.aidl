package cn.zenrerio.componentnavigation.domain;

parcelable RobotCruisePathVoListResult;
