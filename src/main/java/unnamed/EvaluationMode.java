/*
 * Evaluation choices; Game records one and writes its label into the game state.
 */
package unnamed;

public enum EvaluationMode
{
    MATERIAL,
    DOMINATION,
    ENGINE;
}
