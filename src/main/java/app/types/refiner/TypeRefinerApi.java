/*
 * Query interface over a type model. It inspects type nodes, simple types, constructors, arguments
 * and captured types, converts between these views, and checks properties such as nullability,
 * star projection or primitiveness. Model-layer nodes go in and core types such as SimpleType,
 * TypeArgument or ResolvedType come out, so callers move from the model to resolved results
 * through it. Argument and parameter access pairs a count with getters that take an int index. The
 * verify methods return void.
 */
package app.types.refiner;

import app.types.captured.TypeConstructor;
import app.types.core.BoundedType;
import app.types.core.DerivedType;
import app.types.core.MusicHost;
import app.types.core.ResolvedType;
import app.types.core.SimpleType;
import app.types.core.TypeArgument;
import app.types.core.TypeConstructorRef;
import app.types.descriptors.TypeParameterRef;
import app.types.model.ArgumentList;
import app.types.model.CapturedConstructorNode;
import app.types.model.CapturedNode;
import app.types.model.ConstructorNode;
import app.types.model.SimpleTypeNode;
import app.types.model.TypeNode;
import app.types.model.VarianceKind;

import java.util.ArrayList;
import java.util.Collection;

public interface TypeRefinerApi {
    int argumentCount(TypeNode type);

    /**
     * An ArgumentList result is read through size and get, which take the list and an index.
     */
    ArgumentList argumentList(SimpleTypeNode candidate);

    boolean isClassLike(ConstructorNode state);

    boolean dependsOn(TypeParameterRef typeParameter, ConstructorNode state);

    boolean isStub(SimpleTypeNode candidate);

    /**
     * Bounds come either straight from any TypeNode or, through lowerOf and upperOf, from a
     * BoundedType obtained with asBounded.
     */
    SimpleType lowerBound(TypeNode type);

    BoundedType asBounded(TypeNode type);

    boolean isNullable(TypeNode type);

    boolean isSingleClass(SimpleTypeNode candidate);

    boolean isDenotable(ConstructorNode state);

    Collection possibleTypes(SimpleTypeNode candidate);

    Collection supertypes(ConstructorNode state);

    boolean isIntersection(ConstructorNode state);

    SimpleType original(DerivedType projection);

    boolean isError(TypeNode type);

    VarianceKind variance(TypeParameterRef typeParameter);

    boolean isPrimitive(SimpleTypeNode candidate);

    ResolvedType intersect(ArrayList types);

    boolean isAny(ConstructorNode state);

    boolean isNothing(ConstructorNode state);

    boolean isIntegerLiteral(ConstructorNode state);

    boolean isFinalClass(ConstructorNode state);

    /**
     * unwrap returns the same node type it takes, so its result can go straight back into any
     * SimpleTypeNode query here.
     */
    SimpleTypeNode unwrap(SimpleTypeNode candidate);

    ResolvedType between(SimpleTypeNode candidate, SimpleTypeNode other);

    void verifyConstructor(SimpleTypeNode candidate, ConstructorNode state);

    SimpleType withNullability(SimpleTypeNode candidate, boolean flag);

    /**
     * The captured-type queries take a CapturedNode, which asCaptured produces from a
     * SimpleTypeNode.
     */
    CaptureInfo captureInfo(CapturedNode config);

    SimpleType upperBound(TypeNode type);

    void verifyType(TypeNode type);

    boolean isDynamic(TypeNode type);

    SimpleType asSimple(TypeNode type);

    void verifySimple(SimpleTypeNode candidate);

    /**
     * Counts a constructor's parameters; parameterAt reads one by int index from the same
     * ConstructorNode.
     */
    int parameterCount(ConstructorNode state);

    TypeArgument simpleArgumentAt(SimpleTypeNode candidate, int index);

    ResolvedType resolve(TypeNode type);

    TypeArgument argumentAt(TypeNode type, int index);

    boolean hasFlexibleNullability(SimpleTypeNode candidate);

    SimpleType lowerOf(BoundedType typeRef);

    boolean sameConstructor(SimpleTypeNode candidate, SimpleTypeNode other);

    TypeArgument projectionOf(TypeConstructor typeConstructor);

    SimpleType upperOf(BoundedType typeRef);

    TypeParameterRef parameterAt(ConstructorNode state, int index);

    /**
     * There are two routes to a TypeConstructorRef: constructorOf from any TypeNode and
     * simpleConstructorOf from a SimpleTypeNode. TypeEqualityChecker compares such references.
     */
    TypeConstructorRef constructorOf(TypeNode type);

    CapturedNode asCaptured(SimpleTypeNode candidate);

    int size(ArgumentList kind);

    boolean constructorsEqual(ConstructorNode state, ConstructorNode otherState);

    CapturedConstructorNode capturedConstructor(CapturedNode config);

    boolean isMarkedNullable(ResolvedType types);

    ResolvedType lowerType(CapturedNode config);

    DerivedType asDerived(SimpleTypeNode candidate);

    boolean isIntegerLiteralType(SimpleTypeNode candidate);

    TypeNode normalize(TypeNode type);

    MusicHost hostOf(TypeNode type);

    TypeStatus statusOf(SimpleTypeNode candidate);

    void verifyArguments(SimpleTypeNode candidate);

    VarianceKind argumentVariance(TypeArgument typeArgument);

    boolean isApproximated(CapturedNode config);

    TypeArgument get(ArgumentList kind, int index);

    TypeConstructorRef simpleConstructorOf(SimpleTypeNode candidate);

    SimpleType toSimpleType(SimpleTypeNode candidate);

    ResolvedType argumentType(TypeArgument typeArgument);

    boolean isCapturedNullable(CapturedNode config);

    boolean isStarProjection(TypeArgument typeArgument);
}
