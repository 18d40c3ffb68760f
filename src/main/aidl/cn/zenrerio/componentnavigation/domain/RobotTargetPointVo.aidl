package cn.zenrerio.componentnavigation.domain;

parcelable RobotTargetPointVo;
